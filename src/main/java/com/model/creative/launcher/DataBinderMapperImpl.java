/*
 * Picks the data binding class for an inflated layout from its resource id and the tag on its root
 * view. A static SparseIntArray turns each R.layout id into an internal number from 1 to 41.
 * getDataBinder switches on that number, checks the view's tag against the exact string expected
 * for that layout, and then builds the matching binding. Ids missing from the table yield null,
 * and collectDependencies lists the other mappers to consult for those. getLayoutId and
 * convertBrIdToString look up the other way, through the sKeys tables of two nested lookup types.
 */
package com.model.creative.launcher;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.model.creative.launcher.databinding.ActivityPrimeSubSectionAllBindingImpl;
import com.model.creative.launcher.databinding.ActivityPrimeSubSectionBindingImpl;
import com.model.creative.launcher.databinding.ActivityPrimeSubSectionRemoveadBindingImpl;
import com.model.creative.launcher.databinding.ActivityPrimeSubSectionUnlockFeatureBindingImpl;
import com.model.creative.launcher.databinding.ActivityPrimeSubSectionUnlockThemeBindingImpl;
import com.model.creative.launcher.databinding.ActivitySettingChooseBindingImpl;
import com.model.creative.launcher.databinding.ClockFreeStyleTextClockLayoutBindingImpl;
import com.model.creative.launcher.databinding.ClockThemeListViewBindingImpl;
import com.model.creative.launcher.databinding.ClockWidgetIos4x2BindingImpl;
import com.model.creative.launcher.databinding.ClockWidgetIos4x4BindingImpl;
import com.model.creative.launcher.databinding.ClockWidgetIosBindingImpl;
import com.model.creative.launcher.databinding.CustomTextClockLayoutBindingImpl;
import com.model.creative.launcher.databinding.CustomWidgetImageViewChildBindingImpl;
import com.model.creative.launcher.databinding.CustomWidgetMarqueeTextViewChildBindingImpl;
import com.model.creative.launcher.databinding.CustomWidgetShapeImageViewChildBindingImpl;
import com.model.creative.launcher.databinding.CustomWidgetTextClockChildBindingImpl;
import com.model.creative.launcher.databinding.CustomWidgetTextViewChildBindingImpl;
import com.model.creative.launcher.databinding.DownloadProgressContentDialogBindingImpl;
import com.model.creative.launcher.databinding.FlipWidgetAddBindingImpl;
import com.model.creative.launcher.databinding.FlipWidgetConfigItemBindingImpl;
import com.model.creative.launcher.databinding.FlipWidgetConfigLayoutBindingImpl;
import com.model.creative.launcher.databinding.FlipWidgetItemEditLayoutBindingImpl;
import com.model.creative.launcher.databinding.FolderExpandLayoutBindingImpl;
import com.model.creative.launcher.databinding.FolderSuperConfigMainLayoutBindingImpl;
import com.model.creative.launcher.databinding.FolderSuperConfigSectionBackgroundBindingImpl;
import com.model.creative.launcher.databinding.FolderSuperConfigSectionGridBindingImpl;
import com.model.creative.launcher.databinding.FolderSuperConfigSectionSwipeActionBindingImpl;
import com.model.creative.launcher.databinding.FolderSuperConfigSectionTitleBindingImpl;
import com.model.creative.launcher.databinding.FolderSuperConfigTabLayoutBindingImpl;
import com.model.creative.launcher.databinding.FolderSuperConfigViewPagerBindingImpl;
import com.model.creative.launcher.databinding.LibClockWidgetLayoutBindingImpl;
import com.model.creative.launcher.databinding.PrimeGuideActivityBindingImpl;
import com.model.creative.launcher.databinding.PrimeGuideDialogLayoutBindingImpl;
import com.model.creative.launcher.databinding.SearchBarPictureLayoutBindingImpl;
import com.model.creative.launcher.databinding.SuperFolderLayoutBindingImpl;
import com.model.creative.launcher.databinding.ThemeIconShapeLayoutBindingImpl;
import com.model.creative.launcher.databinding.ThemeIconShapeLayoutBindingLandImpl;
import com.model.creative.launcher.databinding.ThemeSelectItemLayoutBindingImpl;
import com.model.creative.launcher.databinding.ThemeSelectLayoutBindingImpl;
import com.model.creative.launcher.databinding.WallpaperSelectItemLayoutBindingImpl;
import com.model.creative.launcher.databinding.WallpaperSelectLayoutBindingImpl;
import com.model.creative.launcher.databinding.WidgetThemesItemLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state. Every table is static, so all instances share the same lookups, and the
 * methods only read them after class initialization has filled INTERNAL_LAYOUT_ID_LOOKUP.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 41 with no gaps or repeats. They must stay above zero,
   * because SparseIntArray.get returns 0 for an absent key and getDataBinder reads 0 as "not a
   * layout of this mapper". A constant of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYPRIMESUBSECTION = 1;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONALL = 2;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD = 3;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE = 4;

  private static final int LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME = 5;

  private static final int LAYOUT_ACTIVITYSETTINGCHOOSE = 6;

  private static final int LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT = 7;

  private static final int LAYOUT_CLOCKTHEMELISTVIEW = 8;

  /**
   * Number 9 is the only layout handled by both getDataBinder overloads. The View[] overload has
   * no case for any other number.
   */
  private static final int LAYOUT_CLOCKWIDGETIOS = 9;

  /**
   * The 4x2 and 4x4 clock layouts get their own numbers, 10 and 11, and their own binding classes,
   * even though their names differ only in the size suffix.
   */
  private static final int LAYOUT_CLOCKWIDGETIOS4X2 = 10;

  private static final int LAYOUT_CLOCKWIDGETIOS4X4 = 11;

  private static final int LAYOUT_CUSTOMTEXTCLOCKLAYOUT = 12;

  private static final int LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD = 13;

  private static final int LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD = 14;

  private static final int LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD = 15;

  private static final int LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD = 16;

  private static final int LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD = 17;

  private static final int LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG = 18;

  private static final int LAYOUT_FLIPWIDGETADD = 19;

  private static final int LAYOUT_FLIPWIDGETCONFIGITEM = 20;

  private static final int LAYOUT_FLIPWIDGETCONFIGLAYOUT = 21;

  private static final int LAYOUT_FLIPWIDGETITEMEDITLAYOUT = 22;

  private static final int LAYOUT_FOLDEREXPANDLAYOUT = 23;

  private static final int LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT = 24;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND = 25;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONGRID = 26;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION = 27;

  private static final int LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE = 28;

  private static final int LAYOUT_FOLDERSUPERCONFIGTABLAYOUT = 29;

  private static final int LAYOUT_FOLDERSUPERCONFIGVIEWPAGER = 30;

  private static final int LAYOUT_LIBCLOCKWIDGETLAYOUT = 31;

  private static final int LAYOUT_PRIMEGUIDEACTIVITY = 32;

  private static final int LAYOUT_PRIMEGUIDEDIALOGLAYOUT = 33;

  private static final int LAYOUT_SEARCHBARPICTURELAYOUT = 34;

  private static final int LAYOUT_SUPERFOLDERLAYOUT = 35;

  /**
   * One number covers two binding classes here, a default one and a landscape one. The view's tag
   * picks between them.
   */
  private static final int LAYOUT_THEMEICONSHAPELAYOUT = 36;

  private static final int LAYOUT_THEMESELECTITEMLAYOUT = 37;

  private static final int LAYOUT_THEMESELECTLAYOUT = 38;

  private static final int LAYOUT_WALLPAPERSELECTITEMLAYOUT = 39;

  private static final int LAYOUT_WALLPAPERSELECTLAYOUT = 40;

  /**
   * The highest number, 41, equals the count of layouts and the starting capacity of the table
   * below. Adding a layout takes a new unused positive number, a put in the static block and a
   * case in the switch; leaving out the case makes getDataBinder return null for it.
   */
  private static final int LAYOUT_WIDGETTHEMESITEMLAYOUT = 41;

  /**
   * Keys are R.layout resource ids and values are the internal numbers above. The capacity of 41
   * is only a starting size, and SparseIntArray grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // The static block runs once, at class initialization, before any method can read the table.
    // Each put pairs one resource id with one internal number. If two resource ids were equal, the
    // later put would overwrite the earlier one and the first layout would never be matched.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.activity_prime_sub_section, LAYOUT_ACTIVITYPRIMESUBSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.activity_prime_sub_section_all, LAYOUT_ACTIVITYPRIMESUBSECTIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.activity_prime_sub_section_removead, LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.activity_prime_sub_section_unlock_feature, LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.activity_prime_sub_section_unlock_theme, LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.activity_setting_choose, LAYOUT_ACTIVITYSETTINGCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.clock_free_style_text_clock_layout, LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.clock_theme_list_view, LAYOUT_CLOCKTHEMELISTVIEW);
    // clock_widget_ios maps to 9, and the case for 9 builds its binding from a View array even
    // when only one view is given.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.clock_widget_ios, LAYOUT_CLOCKWIDGETIOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.clock_widget_ios_4x2, LAYOUT_CLOCKWIDGETIOS4X2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.clock_widget_ios_4x4, LAYOUT_CLOCKWIDGETIOS4X4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.custom_text_clock_layout, LAYOUT_CUSTOMTEXTCLOCKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.custom_widget_image_view_child, LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.custom_widget_marquee_text_view_child, LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.custom_widget_shape_image_view_child, LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.custom_widget_text_clock_child, LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.custom_widget_text_view_child, LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.download_progress_content_dialog, LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.flip_widget_add, LAYOUT_FLIPWIDGETADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.flip_widget_config_item, LAYOUT_FLIPWIDGETCONFIGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.flip_widget_config_layout, LAYOUT_FLIPWIDGETCONFIGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.flip_widget_item_edit_layout, LAYOUT_FLIPWIDGETITEMEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.folder_expand_layout, LAYOUT_FOLDEREXPANDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.folder_super_config_main_layout, LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.folder_super_config_section_background, LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.folder_super_config_section_grid, LAYOUT_FOLDERSUPERCONFIGSECTIONGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.folder_super_config_section_swipe_action, LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.folder_super_config_section_title, LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.folder_super_config_tab_layout, LAYOUT_FOLDERSUPERCONFIGTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.folder_super_config_view_pager, LAYOUT_FOLDERSUPERCONFIGVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.lib_clock_widget_layout, LAYOUT_LIBCLOCKWIDGETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.prime_guide_activity, LAYOUT_PRIMEGUIDEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.prime_guide_dialog_layout, LAYOUT_PRIMEGUIDEDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.search_bar_picture_layout, LAYOUT_SEARCHBARPICTURELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.super_folder_layout, LAYOUT_SUPERFOLDERLAYOUT);
    // There is one entry for theme_icon_shape_layout, so both of its tag variants arrive through
    // this single resource id and are told apart later by the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.theme_icon_shape_layout, LAYOUT_THEMEICONSHAPELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.theme_select_item_layout, LAYOUT_THEMESELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.theme_select_layout, LAYOUT_THEMESELECTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.wallpaper_select_item_layout, LAYOUT_WALLPAPERSELECTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.wallpaper_select_layout, LAYOUT_WALLPAPERSELECTLAYOUT);
    // The last of the 41 entries. Its value, 41, is the last case in the switch of getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.model.creative.launcher.R.layout.widget_themes_item_layout, LAYOUT_WIDGETTHEMESITEMLAYOUT);
  }

  /**
   * Maps a single root view to its binding. A layoutId missing from the table returns null. For a
   * known id, the view must carry the exact tag for that layout, or the call throws. Example:
   * R.layout.clock_widget_ios_4x2 gives 10, case 10 compares the tag with
   * "layout/clock_widget_ios_4x2_0", and a match returns a new ClockWidgetIos4x2BindingImpl built
   * with this view and component.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so an unknown layoutId arrives
    // here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test is the only thing that separates layouts this mapper handles from all others.
    // Every id in the table maps to 1 through 41, so all of them pass.
    if(localizedLayoutId > 0) {
      // Only the passed view's own tag is read. Tags on its children play no part here.
      final Object tag = view.getTag();
      // A known layout with no tag is a hard error, not a miss. The method throws a
      // RuntimeException instead of returning null, so a known layout whose root view has no tag
      // never gets a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws IllegalArgumentException naming the
      // layout and the tag it received. No case falls through into the next, and the values 1 to
      // 41 each have a case, so a known id never reaches the final return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYPRIMESUBSECTION: {
          // The comparison calls equals on the string literal, so a tag that is not a String, or a
          // String with any other text, never matches and the case throws.
          if("layout/activity_prime_sub_section_0".equals(tag)) {
            return new ActivityPrimeSubSectionBindingImpl(view, component);
          }
          // The message joins the received tag with string concatenation, which uses the tag's
          // toString.
          throw new IllegalArgumentException("The tag for activity_prime_sub_section is invalid. Received: " + tag);
        }
        // This tag differs from case 1's only by the "_all" suffix. Matching is exact, so a view
        // tagged for one of these two layouts is rejected in the other's case.
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONALL: {
          if("layout/activity_prime_sub_section_all_0".equals(tag)) {
            return new ActivityPrimeSubSectionAllBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONREMOVEAD: {
          if("layout/activity_prime_sub_section_removead_0".equals(tag)) {
            return new ActivityPrimeSubSectionRemoveadBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_removead is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKFEATURE: {
          if("layout/activity_prime_sub_section_unlock_feature_0".equals(tag)) {
            return new ActivityPrimeSubSectionUnlockFeatureBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIMESUBSECTIONUNLOCKTHEME: {
          if("layout/activity_prime_sub_section_unlock_theme_0".equals(tag)) {
            return new ActivityPrimeSubSectionUnlockThemeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_prime_sub_section_unlock_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGCHOOSE: {
          if("layout/activity_setting_choose_0".equals(tag)) {
            return new ActivitySettingChooseBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_setting_choose is invalid. Received: " + tag);
        }
        // Each expected tag is the layout name between "layout/" and "_0". For example,
        // clock_free_style_text_clock_layout expects
        // "layout/clock_free_style_text_clock_layout_0". Changing a layout's name means changing
        // both this literal and the table entry, or lookups stop matching.
        case  LAYOUT_CLOCKFREESTYLETEXTCLOCKLAYOUT: {
          if("layout/clock_free_style_text_clock_layout_0".equals(tag)) {
            return new ClockFreeStyleTextClockLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_free_style_text_clock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKTHEMELISTVIEW: {
          if("layout/clock_theme_list_view_0".equals(tag)) {
            return new ClockThemeListViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_theme_list_view is invalid. Received: " + tag);
        }
        // Case 9 is the one layout also handled by the View[] overload below.
        case  LAYOUT_CLOCKWIDGETIOS: {
          if("layout/clock_widget_ios_0".equals(tag)) {
            // This binding's constructor takes a View array, so the single view is wrapped in a
            // new one-element array. Both overloads therefore reach the same constructor, with one
            // view here and possibly several there.
            return new ClockWidgetIosBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKWIDGETIOS4X2: {
          if("layout/clock_widget_ios_4x2_0".equals(tag)) {
            return new ClockWidgetIos4x2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios_4x2 is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOCKWIDGETIOS4X4: {
          if("layout/clock_widget_ios_4x4_0".equals(tag)) {
            return new ClockWidgetIos4x4BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios_4x4 is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTEXTCLOCKLAYOUT: {
          if("layout/custom_text_clock_layout_0".equals(tag)) {
            return new CustomTextClockLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_text_clock_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETIMAGEVIEWCHILD: {
          if("layout/custom_widget_image_view_child_0".equals(tag)) {
            return new CustomWidgetImageViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_image_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETMARQUEETEXTVIEWCHILD: {
          if("layout/custom_widget_marquee_text_view_child_0".equals(tag)) {
            return new CustomWidgetMarqueeTextViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_marquee_text_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETSHAPEIMAGEVIEWCHILD: {
          if("layout/custom_widget_shape_image_view_child_0".equals(tag)) {
            return new CustomWidgetShapeImageViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_shape_image_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETTEXTCLOCKCHILD: {
          if("layout/custom_widget_text_clock_child_0".equals(tag)) {
            return new CustomWidgetTextClockChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_text_clock_child is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMWIDGETTEXTVIEWCHILD: {
          if("layout/custom_widget_text_view_child_0".equals(tag)) {
            return new CustomWidgetTextViewChildBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for custom_widget_text_view_child is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADPROGRESSCONTENTDIALOG: {
          if("layout/download_progress_content_dialog_0".equals(tag)) {
            return new DownloadProgressContentDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for download_progress_content_dialog is invalid. Received: " + tag);
        }
        // Cases 19 to 22 cover four separate layouts. Each has its own tag literal and its own
        // binding class, and none shares a branch with another.
        case  LAYOUT_FLIPWIDGETADD: {
          if("layout/flip_widget_add_0".equals(tag)) {
            return new FlipWidgetAddBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_add is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETCONFIGITEM: {
          if("layout/flip_widget_config_item_0".equals(tag)) {
            return new FlipWidgetConfigItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_config_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETCONFIGLAYOUT: {
          if("layout/flip_widget_config_layout_0".equals(tag)) {
            return new FlipWidgetConfigLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_config_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FLIPWIDGETITEMEDITLAYOUT: {
          if("layout/flip_widget_item_edit_layout_0".equals(tag)) {
            return new FlipWidgetItemEditLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for flip_widget_item_edit_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDEREXPANDLAYOUT: {
          if("layout/folder_expand_layout_0".equals(tag)) {
            return new FolderExpandLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_expand_layout is invalid. Received: " + tag);
        }
        // Cases 24 to 30 work the same way. A tag for one of these layouts is rejected in any of
        // the other six cases, because every comparison is against one fixed string.
        case  LAYOUT_FOLDERSUPERCONFIGMAINLAYOUT: {
          if("layout/folder_super_config_main_layout_0".equals(tag)) {
            return new FolderSuperConfigMainLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONBACKGROUND: {
          if("layout/folder_super_config_section_background_0".equals(tag)) {
            return new FolderSuperConfigSectionBackgroundBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONGRID: {
          if("layout/folder_super_config_section_grid_0".equals(tag)) {
            return new FolderSuperConfigSectionGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONSWIPEACTION: {
          if("layout/folder_super_config_section_swipe_action_0".equals(tag)) {
            return new FolderSuperConfigSectionSwipeActionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_swipe_action is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGSECTIONTITLE: {
          if("layout/folder_super_config_section_title_0".equals(tag)) {
            return new FolderSuperConfigSectionTitleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGTABLAYOUT: {
          if("layout/folder_super_config_tab_layout_0".equals(tag)) {
            return new FolderSuperConfigTabLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSUPERCONFIGVIEWPAGER: {
          if("layout/folder_super_config_view_pager_0".equals(tag)) {
            return new FolderSuperConfigViewPagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for folder_super_config_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBCLOCKWIDGETLAYOUT: {
          if("layout/lib_clock_widget_layout_0".equals(tag)) {
            return new LibClockWidgetLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for lib_clock_widget_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIMEGUIDEACTIVITY: {
          if("layout/prime_guide_activity_0".equals(tag)) {
            return new PrimeGuideActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for prime_guide_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PRIMEGUIDEDIALOGLAYOUT: {
          if("layout/prime_guide_dialog_layout_0".equals(tag)) {
            return new PrimeGuideDialogLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for prime_guide_dialog_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHBARPICTURELAYOUT: {
          if("layout/search_bar_picture_layout_0".equals(tag)) {
            return new SearchBarPictureLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for search_bar_picture_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERFOLDERLAYOUT: {
          if("layout/super_folder_layout_0".equals(tag)) {
            return new SuperFolderLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for super_folder_layout is invalid. Received: " + tag);
        }
        // This case has two valid tags. The "layout/" tag is tested first and gives
        // ThemeIconShapeLayoutBindingImpl; the "layout-land/" tag gives
        // ThemeIconShapeLayoutBindingLandImpl. Both come from the same layoutId, so the tag alone
        // decides which class is built.
        case  LAYOUT_THEMEICONSHAPELAYOUT: {
          if("layout/theme_icon_shape_layout_0".equals(tag)) {
            return new ThemeIconShapeLayoutBindingImpl(view, component);
          }
          // This check is reached only when the first tag did not match. A tag that matches
          // neither variant falls through to the throw.
          if("layout-land/theme_icon_shape_layout_0".equals(tag)) {
            return new ThemeIconShapeLayoutBindingLandImpl(view, component);
          }
          // The message names only the base layout, not which of the two variants was expected.
          throw new IllegalArgumentException("The tag for theme_icon_shape_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESELECTITEMLAYOUT: {
          if("layout/theme_select_item_layout_0".equals(tag)) {
            return new ThemeSelectItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_THEMESELECTLAYOUT: {
          if("layout/theme_select_layout_0".equals(tag)) {
            return new ThemeSelectLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for theme_select_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERSELECTITEMLAYOUT: {
          if("layout/wallpaper_select_item_layout_0".equals(tag)) {
            return new WallpaperSelectItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_select_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_WALLPAPERSELECTLAYOUT: {
          if("layout/wallpaper_select_layout_0".equals(tag)) {
            return new WallpaperSelectLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for wallpaper_select_layout is invalid. Received: " + tag);
        }
        // The last case, for number 41. Like the others, it returns or throws and never falls out
        // of the switch.
        case  LAYOUT_WIDGETTHEMESITEMLAYOUT: {
          if("layout/widget_themes_item_layout_0".equals(tag)) {
            return new WidgetThemesItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for widget_themes_item_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table. Any known id has already returned or thrown
    // inside the switch.
    return null;
  }

  /**
   * Builds a binding from several root views. Only clock_widget_ios is handled here. Any other
   * layoutId, known or not, returns null, because the switch has no other case and nothing throws
   * for those ids.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so the views[0] read below can never
    // go out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The table and the miss value of 0 work as in the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The rest of the array goes to the binding without
      // any tag check.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first view has no tag throws rather
        // than returning null, and this holds for every known id, not just 9.
        throw new RuntimeException("view must have a tag");
      }
      // For a known id other than 9 the switch matches nothing, and control drops to the final
      // return null.
      switch(localizedLayoutId) {
        case  LAYOUT_CLOCKWIDGETIOS: {
          if("layout/clock_widget_ios_0".equals(tag)) {
            // The caller's array itself is passed to the constructor, with every view it holds.
            return new ClockWidgetIosBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for clock_widget_ios is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for every known id other than 9.
    return null;
  }

  /**
   * Returns the other mappers that the data binding runtime can consult for layouts outside this
   * mapper's table. Each call builds a new list of new mapper instances. The capacity of 12
   * matches the twelve entries added, so the list never has to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The first entry is the base adapters mapper from the androidx data binding library. The
    // other eleven come from other packages, one mapper per package, and each is a class named
    // DataBinderMapperImpl.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.da.config.DataBinderMapperImpl());
    result.add(new com.example.search.DataBinderMapperImpl());
    result.add(new com.extra.iconshape.DataBinderMapperImpl());
    result.add(new com.welrovan.editlib.DataBinderMapperImpl());
    result.add(new com.welrovan.select.DataBinderMapperImpl());
    result.add(new com.welrovan.theme.DataBinderMapperImpl());
    result.add(new com.welrovan.toolboxlib.DataBinderMapperImpl());
    result.add(new com.midelor.freestyle.DataBinderMapperImpl());
    result.add(new com.midelor.wallpaperwall.DataBinderMapperImpl());
    result.add(new com.liveeffectlib.DataBinderMapperImpl());
    result.add(new com.widgetbox.lib.framewidget.DataBinderMapperImpl());
    // The list is returned as built. Callers get a new ArrayList each time, so changing it has no
    // effect on later calls.
    return result;
  }

  /**
   * Looks up from a tag string to a layout id. It returns 0 both for a null tag and for a tag the
   * table lacks, so here, as in INTERNAL_LAYOUT_ID_LOOKUP, 0 means "unknown".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check runs first, so the table is never queried with a null key.
    if (tag == null) {
      return 0;
    }
    // The Integer result is checked for null before it is unboxed. Returning tmpVal directly when
    // the tag is missing would throw NullPointerException during unboxing.
    Integer tmpVal = DataBinderMapperImpl$InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Unlike getLayoutId, it substitutes no default:
   * whatever the lookup yields, including its result for an id it lacks, goes to the caller
   * unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = DataBinderMapperImpl$InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }
}
