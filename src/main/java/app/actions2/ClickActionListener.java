/*
 * Handles a view click by running one of several behaviours, chosen by an integer action id fixed
 * at construction. Each branch casts the single stored target to the type it expects, so whoever
 * builds the listener must pair the id with a matching object, and a mismatch fails with a
 * ClassCastException on click. The behaviours include toggling a floating menu, switching tabs,
 * saving free-style settings, launching apps, showing wallpaper-info and sort dialogs, and
 * starting a crop. Several branches finish their activity or open another screen as their last
 * step.
 */
package app.actions2;

import android.content.Context;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.R;
import app.core2.ImageSelectListener;
import app.purchase.PurchaseHelper;

import ui.UiUtils;

import prefs.PrefsManager;

import callback.TargetCallback;
import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.gson.Gson;
import com.welrovan.controlcenter.ControlCenterPanel;
import com.welrovan.theme.store.ThemeTabActivity;
import com.welrovan.theme.store.WallpaperCropperActivity;
import com.midelor.compat.ComponentKey;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.material.widget.FloatingActionMenu;
import com.material.widget.ItemAnimationRunnable;
import com.model.creative.ad.billing.UpgradePrimeDialogActivity;
import com.model.creative.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.model.creative.slidingmenu.custom.SidebarEditActivity;
import com.model.creative.widget.SamsungWeatherClockView;
import com.tcg.libgdxwallpaper.MainActivity;
import com.weather.widget.WidgetWeatherActivity;

import indicator.TabIndicator;

import java.text.SimpleDateFormat;

import menu.MenuAnimation;

import musicplayer.MusicControlView;

import dialog.DialogDismissListener;

import freestyle.CustomFreeStyleAdapter;
import freestyle.FreeStyleAdapter;
import freestyle.FreeStylePattern;
import freestyle.FreeStylePrefs;

import sort.SortTypeAdapter;
import sort.SortTypeClickListener;
import java.util.Objects;

/**
 * Holds only its two final fields, so one instance keeps a single behaviour bound to a single
 * target for its whole life.
 */
public final class ClickActionListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: values 0 to 13 have their own cases, and any other value runs
     * the wallpaper crop.
     */
    public final int actionId;
    /**
     * Receiver whose type depends on actionId; it is cast without a type check on every click.
     */
    public final Object target;

    public ClickActionListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0 -> {
                MusicControlView mcv = (MusicControlView) target;
                // Nothing happens unless the music view has a listener, and that listener's owner
                // must be a ControlCenterPanel.
                if (null != mcv.listener) {
                    ImageSelectListener listener = mcv.listener;
                    int buttonType = mcv.buttonType;
                    ControlCenterPanel controlCenterPanel = (ControlCenterPanel) listener.owner;
                    boolean hasAccess = ControlCenterPanel.isNotificationListenerEnabled(controlCenterPanel.context);
                    // Key events go out only when notification-listener access is granted or the
                    // API level is below 19; otherwise the user is sent to request that access and
                    // the click is dropped.
                    if (hasAccess || Build.VERSION.SDK_INT < 19) {
                        // Only button type 3 acts, and only while a music service is bound; other
                        // button types return without doing anything.
                        if (buttonType == 3 && controlCenterPanel.musicService != null) {
                            // 87: KEYCODE_MEDIA_NEXT
                            controlCenterPanel.musicService.sendMusicKeyEvent(87);
                            return;
                        }
                        return;
                    }
                    ControlCenterPanel.requestNotificationAccess(controlCenterPanel);
                    return;
                }
                return;
            }
            case 1 -> ((PurchaseHelper) target).performAction();
            case 2 -> {
                FloatingActionMenu floatingActionMenu = (FloatingActionMenu) target;
                // Acts as a toggle: an open menu closes, and a closed one marks itself open before
                // animating, so the next click closes it.
                if (floatingActionMenu.opened) {
                    floatingActionMenu.close();
                } else if (!floatingActionMenu.opened) {
                    floatingActionMenu.opened = true;
                    MenuAnimation menuAnimation = floatingActionMenu.menuAnimation;
                    // The shared animator is cancelled before it is reconfigured, so a run already
                    // in progress does not carry on with stale values.
                    TargetCallback animatorWrapper = (TargetCallback) menuAnimation.animatorHolder.animatorWrapper;
                    ((ValueAnimator) animatorWrapper.target).cancel();
                    ((ValueAnimator) animatorWrapper.target).setFloatValues(menuAnimation.fromValue, menuAnimation.toValue);
                    ((ValueAnimator) animatorWrapper.target).setDuration(floatingActionMenu.animationDuration);
                    ((ValueAnimator) animatorWrapper.target).setInterpolator(menuAnimation.interpolator);
                    ((ValueAnimator) animatorWrapper.target).start();
                    int delay = 0;
                    // Items animate from the last child toward the first, skipping the menu
                    // button, and each waits the next multiple of animationDelay; with a delay of
                    // 50 and three items the posts wait 0, 50 and 100 ms.
                    for (int index = floatingActionMenu.buttonCount - 1; index >= 0; index--) {
                        View child = floatingActionMenu.getChildAt(index);
                        if (child != floatingActionMenu.menuButton) {
                            floatingActionMenu.handler.postDelayed(new ItemAnimationRunnable(0, child), delay * floatingActionMenu.animationDelay);
                            delay++;
                        }
                    }
                    floatingActionMenu.requestFocus();
                }
            }
            case 3 -> ((DraggableGridViewPagerTestActivity) target).finish();
            case 4 -> {
                TabIndicator tabIndicator = (TabIndicator) target;
                // tabPositions gives the page index for the clicked tab view.
                tabIndicator.viewPager.setCurrentItem(tabIndicator.tabPositions.get(v));
            }
            case 5 -> ((ColorPickerPalette) target).paletteListener.onPaletteClick();
            case 6 ->{
                MainActivity mainActivity = (MainActivity) target;
                // If a live wallpaper is already running, only a toast appears; otherwise
                // applyRequested is raised before the setter is called.
                if (mainActivity.isLiveWallpaperActive()) {
                    Toast.makeText(mainActivity, R.string.wallpaper_is_playing, Toast.LENGTH_LONG).show();
                } else {
                    mainActivity.applyRequested = true;
                    MainActivity.setLiveWallpaper(mainActivity);
                }
            }
            case 7 -> {
                UpgradePrimeDialogActivity upgradePrimeDialogActivity = (UpgradePrimeDialogActivity) target;
                // Only a checked box writes the flag, as true; an unchecked box leaves any earlier
                // value in place, and the dialog closes either way.
                if (upgradePrimeDialogActivity.checkBox.isChecked()) {
                    PrefsManager.getInstance(upgradePrimeDialogActivity).putBoolean("launcher_extra_pre_name", "no_show_popup_prime", true);
                }
                upgradePrimeDialogActivity.finish();
            }
            case 8 -> ((SidebarEditActivity) target).finish();
            case 9 -> {
                FreeStyleSettingActivity freeStyleSettingActivity = (FreeStyleSettingActivity) target;
                // Throws a NullPointerException when no adapter is set, before anything is saved
                // and before the activity finishes.
                Objects.requireNonNull(freeStyleSettingActivity.freeStyleAdapter);
                // Only a click on the view with this id saves; any other click closes the screen
                // without setting a result.
                if (v.getId() == 2131363188) {
                    // An empty string is stored when the adapter is not a CustomFreeStyleAdapter
                    // or has no custom layout.
                    String fromJson = "";
                    if (freeStyleSettingActivity.freeStyleAdapter instanceof CustomFreeStyleAdapter && ((CustomFreeStyleAdapter) freeStyleSettingActivity.freeStyleAdapter).customLayout != null) {
                        fromJson = new Gson().toJson(((CustomFreeStyleAdapter) freeStyleSettingActivity.freeStyleAdapter).customLayout);
                    }
                    FreeStylePrefs.saveCustomLayout(freeStyleSettingActivity, freeStyleSettingActivity.styleId, fromJson);
                    // Every key is prefixed with styleId, so style 3 writes keys such as
                    // 3free_style_apps_count and styles never overwrite each other; each write
                    // opens its own editor and applies asynchronously, and the cast requires the
                    // adapter to implement FreeStylePattern.
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit()
                            .putInt(freeStyleSettingActivity.styleId + "free_style_switch_pattern", ((FreeStylePattern) freeStyleSettingActivity.freeStyleAdapter).getSwitchPattern()).apply();
                    FreeStylePrefs.saveShape(freeStyleSettingActivity.styleId, freeStyleSettingActivity, freeStyleSettingActivity.selectedShape);
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit()
                            .putInt(freeStyleSettingActivity.styleId + "free_style_apps_count", ((FreeStylePattern) freeStyleSettingActivity.freeStyleAdapter).getItemCount()).apply();
                    // Seek-bar progress is stored offset by 80, so a progress of 20 is saved as
                    // 100; the icon size below uses the same offset.
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit()
                            .putInt(freeStyleSettingActivity.styleId + "free_style_shape_size", freeStyleSettingActivity.shapeSizeSeekBar.getProgress() + 80).apply();
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit()
                            .putInt(freeStyleSettingActivity.styleId + "free_style_icon_size", freeStyleSettingActivity.iconSizeSeekBar.getProgress() + 80).apply();
                    freeStyleSettingActivity.getSharedPreferences("free_style_share_pre", 4).edit()
                            .putBoolean(freeStyleSettingActivity.styleId + "free_style_enable_app_title", freeStyleSettingActivity.enableAppTitle).apply();
                    // RESULT_OK is set only on the save path, so callers see the default result
                    // when the screen closes without saving.
                    freeStyleSettingActivity.setResult(Activity.RESULT_OK);
                }
                freeStyleSettingActivity.finish();
            }
            case 10 -> {
                int id = v.getId();
                FreeStyleAdapter adapter = (FreeStyleAdapter) target;
                // The clicked id is recorded before the mode is checked, so it is kept even when
                // the click is then ignored.
                adapter.clickedId = id;
                int mode = adapter.mode;
                // Mode 0 selects the item, mode 1 launches the app named by the view's
                // ComponentKey tag, and any other mode does nothing; in mode 1 a view with no tag
                // falls through to selection.
                if (mode != 0) {
                    if (mode != 1) {
                        return;
                    }
                    ComponentKey componentKey = (ComponentKey)v.getTag();
                    if (componentKey != null) {
                        Intent intent = new Intent();
                        // The new-task flag is needed because the adapter's context may not be an
                        // activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.setComponent(componentKey.componentName);
                        try {
                            adapter.context.startActivity(intent);
                            return;
                        } catch (Exception ignored) {
                            return;
                        }
                    }
                }
                adapter.onItemSelected();
            }
            case 11 -> {
                String path;
                WallpaperPickerActivity wallpaperPickerActivity = (WallpaperPickerActivity) target;
                Objects.requireNonNull(wallpaperPickerActivity);
                MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(wallpaperPickerActivity, UiUtils.getDialogTheme(wallpaperPickerActivity));
                // Inflated with no parent because the builder attaches it as the dialog's view.
                View mLayout = LayoutInflater.from(materialAlertDialogBuilder.getContext()).inflate(R.layout.layout_wallpaper_info, null);
                TextView tv_name = (TextView) mLayout.findViewById(R.id.tv_name);
                TextView tv_date = (TextView) mLayout.findViewById(R.id.tv_date);
                TextView tv_width = (TextView) mLayout.findViewById(R.id.tv_width);
                TextView tv_height = (TextView) mLayout.findViewById(R.id.tv_height);
                TextView tv_size = (TextView) mLayout.findViewById(R.id.tv_size);
                TextView tv_path = (TextView) mLayout.findViewById(R.id.tv_path);
                // Details come from the current wallpaper file, and the name, date and size are
                // also cached in the activity's fields.
                if (wallpaperPickerActivity.wallpaperFile != null) {
                    wallpaperPickerActivity.fileName = wallpaperPickerActivity.wallpaperFile.getName();
                    // The timestamp is formatted in the default locale and time zone.
                    wallpaperPickerActivity.modifiedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(wallpaperPickerActivity.wallpaperFile.lastModified());
                    try {
                        // Size is given in whole kilobytes by integer division, so 2,560,000 bytes
                        // shows as 2500kb.
                        wallpaperPickerActivity.sizeKb = String.valueOf(wallpaperPickerActivity.wallpaperFile.length() / 1024);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Read only the image bounds, without decoding the bitmap
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(wallpaperPickerActivity.wallpaperFile.getAbsolutePath(), options);
                    // A file that cannot be decoded leaves these dimensions at -1.
                    int outWidth = options.outWidth;
                    int outHeight = options.outHeight;
                    tv_name.setText(wallpaperPickerActivity.fileName);
                    tv_date.setText(wallpaperPickerActivity.modifiedDate);
                    tv_width.setText(String.valueOf(outWidth));
                    tv_height.setText(String.valueOf(outHeight));
                    tv_size.setText(wallpaperPickerActivity.sizeKb + "kb");
                    path = wallpaperPickerActivity.wallpaperFile.getPath();
                } else {
                    // Without a file every field reads null, though the dialog is not shown in
                    // that case.
                    tv_name.setText("null");
                    tv_date.setText("null");
                    tv_width.setText("null");
                    tv_height.setText("null");
                    tv_size.setText("null");
                    path = "null";
                }
                tv_path.setText(path);
                materialAlertDialogBuilder.setTitle(2131952360);
                materialAlertDialogBuilder.setView(mLayout);
                materialAlertDialogBuilder.setPositiveButton("OK", new DialogDismissListener());
                // The dialog appears only when a file exists; otherwise a failure toast is shown
                // instead.
                if (wallpaperPickerActivity.wallpaperFile != null) {
                    materialAlertDialogBuilder.show();
                    // Corners are reshaped after show using the system density, so 24 dp becomes
                    // 48 px at density 2.0.
                    Drawable background = materialAlertDialogBuilder.getBackground();
                    if (background instanceof MaterialShapeDrawable) {
                        ((MaterialShapeDrawable) background).setCornerSize((int) (24 * Resources.getSystem().getDisplayMetrics().density));
                    }
                } else {
                    Toast.makeText(wallpaperPickerActivity, wallpaperPickerActivity.getString(R.string.wallpaper_fail).toString(), Toast.LENGTH_SHORT).show();
                }
            }
            case 12 -> {
                SamsungWeatherClockView samsungWeatherClockView = (SamsungWeatherClockView) target;
                // The clock view is stored statically before the weather activity is launched.
                WidgetWeatherActivity.setClockView(samsungWeatherClockView);
                WidgetWeatherActivity.launch(samsungWeatherClockView.getContext());
            }
            case 13 -> {
                ThemeTabActivity themeTabActivity = (ThemeTabActivity) target;
                // Default dialog style, replaced by the StoreTheme attribute at index 2 when that
                // value is positive.
                int styleId = R.style.StoreDialogTheme;
                TypedArray obtainStyledAttributes = themeTabActivity.getTheme().obtainStyledAttributes(R.styleable.StoreTheme);
                try {
                    // Any error while reading the attribute keeps the default, and the array is
                    // recycled afterwards in both cases.
                    int temp = obtainStyledAttributes.getInt(2, -1);
                    if (temp > 0) {
                        styleId = temp;
                    }
                } catch (Exception ignore) {
                }
                obtainStyledAttributes.recycle();
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(themeTabActivity, styleId);
                builder.setTitle(R.string.theme_sort);
                // Sort types 0 to 3 pair by position with the title array, and the saved choice, 0
                // by default, marks the current one.
                int[] sortTypes = {0, 1, 2, 3};
                String[] stringArray = themeTabActivity.getResources().getStringArray(R.array.theme_sort_titles);
                int sortType = themeTabActivity.getSharedPreferences("store_pref_file", Context.MODE_PRIVATE).getInt ("theme_latest_sort", 0);
                SortTypeAdapter adapter = new SortTypeAdapter(themeTabActivity, sortTypes, sortType, stringArray);
                ListView listView = new ListView(themeTabActivity);
                // Both dimensions are -1, so the list fills its parent.
                listView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                listView.setAdapter(adapter);
                listView.setDividerHeight(0);
                builder.setView(listView);
                Drawable background2 = builder.getBackground();
                if (background2 instanceof MaterialShapeDrawable) {
                    ((MaterialShapeDrawable) background2).setCornerSize(themeTabActivity.getResources().getDimension(R.dimen.alertdialog_view_corner_radius));
                }
                AlertDialog dialog = builder.show();
                // The item listener is attached after show because it needs the dialog instance
                // that show returns.
                listView.setOnItemClickListener(new SortTypeClickListener(themeTabActivity, sortTypes, dialog));
            }
            // Any id outside 0 to 13 lands here and starts cropping the activity's crop source.
            default -> {
                WallpaperCropperActivity wallpaperCropperActivity = (WallpaperCropperActivity) target;
                wallpaperCropperActivity.cropView.startCrop(wallpaperCropperActivity.cropSource);
            }
        }
    }
}
