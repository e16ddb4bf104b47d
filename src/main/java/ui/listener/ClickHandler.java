/*
 * Click listener whose type picks one of five actions, with target and data cast to the objects
 * that action needs. Types 0 and 2 and the default open SearchActivity, SettingSwitchActivity or
 * WallpaperSetActivity with extras. Type 1 adds an image to an ImageSelectorModel's selection, up
 * to its limit, and shows it in the owning activity's preview. Type 3 launches a recent app's
 * intent, logs an event and hides the soft keyboard. A type paired with the wrong target or data
 * fails with ClassCastException at the cast.
 */
package ui.listener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import app.core2.ImageSelectListener;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.WallpaperSetActivity;
import com.liveeffectlib.search.SearchActivity;
import com.liveeffectlib.views.AutoLineBreakLayout;
import com.model.creative.switchwidget.SettingSwitchActivity;
import com.umeng.analytics.MobclickAgent;

import imaging.ImageDefaults;
import imaging.ImageOptions;

import java.util.ArrayList;

import gallery.ImageSelectorModel;
import util.DialogUtils;
import switchwidget.WidgetItem;
import launcher.SearchAppContext;
import search.RecentAppHolder;
import liveeffect.SearchHost;
import model.AppItem;
import themestore.ThemeWallpaperHolder;
import themedata.ThemeInfo;

public final class ClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;
    public final Object data;

    public ClickHandler(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        Object target = this.target;
        Object data = this.data;

        // Any type other than 0 to 3 falls to the wallpaper action, so target must be a
        // ThemeWallpaperHolder and data a ThemeInfo.
        switch (type) {
            case 0: {
                AutoLineBreakLayout autoLineBreakLayout = (AutoLineBreakLayout) target;
                final SearchHost provider = autoLineBreakLayout.searchHost;
                // With no search host set, the click does nothing.
                if (provider != null) {
                    String keyword = (String) data;

                    Context context = provider.context;
                    Intent intent = new Intent(context, SearchActivity.class);
                    intent.putExtra("key_word", keyword);
                    intent.putExtra("is_tab", true);
                    context.startActivity(intent);
                }
                break;
            }
            case 1: {
                ImageSelectorModel imageSelectModel = (ImageSelectorModel) target;
                Image image = (Image) data;

                // A maxCount of 0 or below means no limit.
                int limit = imageSelectModel.maxCount;

                ArrayList selectList = imageSelectModel.selectedImages;
                ImageSelectListener selectImageListener = imageSelectModel.listener;

                // Example: with limit 3 and two images selected, the third is added; with three
                // already selected, the toast branch runs instead.
                if (limit <= 0 || selectList.size() < limit) {
                    selectList.add(image);
                    // Without a listener the image is still added; only the preview update is
                    // skipped.
                    if (selectImageListener != null) {
                        int size = selectList.size();
                        // The listener's owner must be an ImageSelectorActivity or this cast
                        // throws.
                        ImageSelectorActivity activity = (ImageSelectorActivity) selectImageListener.owner;
                        activity.selectedImage = image;
                        activity.selectedCount = size;
                        String path = image.path;
                        ImageOptions options = ImageDefaults.defaultOptions;
                        Uri uri = image.uri;
                        // Load from the content uri when there is one, else from the file path
                        (uri != null
                                ? Glide.with(activity).load(uri).skipMemoryCache(false).apply(options).centerCrop()
                                : Glide.with(activity).load(path).skipMemoryCache(false).apply(options).centerCrop()).into(activity.previewImage);
                        // A full bitmap is also decoded synchronously from the file path, even
                        // when the preview was loaded from the uri.
                        activity.previewBitmap = BitmapFactory.decodeFile(path);
                        activity.previewLayout.setVisibility(View.VISIBLE);
                    }
                } else if (limit > 0 && selectList.size() >= limit) {
                    Context context = imageSelectModel.context;
                    // The limit is passed as the format argument of the string resource.
                    DialogUtils.makeToast(context, 0, context.getResources().getString(2131953590, limit)).show();
                }
                break;
            }
            case 2: {
                WidgetItem widget = (WidgetItem) target;

                Context context = (Context) data;
                Intent intent = new Intent(context, SettingSwitchActivity.class);
                intent.putExtra("WidgetId", widget.id);
                context.startActivity(intent);
                break;
            }
            case 3: {
                AppItem app = (AppItem) data;
                // A recent app with no intent is ignored entirely: no launch, no event and no
                // keyboard change.
                if (app.intent != null) {
                    RecentAppHolder holder = (RecentAppHolder) target;

                    if (holder.context.getApplicationContext() instanceof SearchAppContext) {
                        try {
                            app.intent.getComponent();

                            SearchAppContext searchApp = (SearchAppContext) holder.context.getApplicationContext();
                        } catch (Exception e) {
                        }
                    }

                    // A failed launch shows a toast, but the click is still logged and the
                    // keyboard still hidden below.
                    try {
                        holder.context.startActivity(app.intent);
                    } catch (Exception e) {
                        Toast.makeText(holder.context, "App not found", Toast.LENGTH_LONG).show();
                    }
                    MobclickAgent.onEvent(holder.context, "search_click_recent");

                    // holder.context must be an Activity for this cast; the keyboard is hidden
                    // only when some view has focus.
                    View view2 = ((Activity) holder.context).getCurrentFocus();
                    if (view2 != null) {
                        InputMethodManager imm = (InputMethodManager) holder.context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view2.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                break;
            }
            default: {
                ThemeWallpaperHolder holder = (ThemeWallpaperHolder) target;

                // The event is logged before the activity starts.
                MobclickThemeReceiver.logEvent(holder.context, "theme_wallpaper_click_detail");
                Intent intent = new Intent(holder.context, WallpaperSetActivity.class);
                // Passing ThemeInfo through putExtra requires it to be Parcelable or Serializable.
                intent.putExtra("wallpaper_data", (ThemeInfo) data);
                holder.context.startActivity(intent);
                break;
            }
        }
    }
}
