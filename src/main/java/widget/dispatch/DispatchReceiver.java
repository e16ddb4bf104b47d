/*
 * Routes broadcast intents to one UI owner chosen by an integer kind. The owners are a weakly held
 * receiver toggle, a digital clock's color mode, a switch widget item, a Wi-Fi switch icon, a
 * ringtone seek bar, the owned-themes view (uninstall and apply), the saved-wallpapers view, the
 * theme tab and the wallpaper tab. The target is stored as an Object and cast in onReceive
 * according to kind, so the object passed to the two-argument constructor must match that kind.
 * Kinds 0 through 7 each have a branch, and any other value is handled as the wallpaper tab.
 */
package widget.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.BaseAdapter;

import com.welrovan.theme.store.MineThemeTabView;
import com.welrovan.theme.store.MineWallpaperView;
import com.welrovan.theme.store.MobclickThemeReceiver;
import com.welrovan.theme.store.NewThemeTabActivity;
import com.welrovan.theme.store.WallpaperTabActivity;
import com.model.creative.switchwidget.util.RingtoneSeekBar;
import com.weather.widget.LiuDigtalClock;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import storage.ThemeStorage;
import switches.WifiSwitch;
import toggles.ReceiverToggle;

/**
 * 统一帅选BroadcastReceiver
 */
public final class DispatchReceiver extends BroadcastReceiver {
  public final int kind;
  public final Object target;

  /**
   * Kind 0 always wraps the toggle in a WeakReference, which case 0 unwraps and skips if
   * collected.
   */
  public DispatchReceiver(ReceiverToggle widget) {
    this.kind = 0;
    this.target = new WeakReference<>(widget);
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    switch (this.kind) {
      case 0: {
        ReceiverToggle widget = (ReceiverToggle) ((WeakReference) this.target).get();
        if (widget != null) {
          int state = widget.getState();
          if (state == 0) {
            widget.icon.setImageResource(widget.icons[0]);
          } else if (state == 1) {
            widget.icon.setImageResource(widget.icons[1]);
          }
        }
      }
      break;
      case 1: {
        String color = intent.getStringExtra("extra_color");
        // Each flag is true only for its exact string; a null or unknown color changes none of
        // them, yet the clock still redraws below.
        boolean isAuto = TextUtils.equals("Auto", color);
        boolean isDark = TextUtils.equals("Dark", color);
        boolean isLight = TextUtils.equals("Light", color);

        LiuDigtalClock clock = (LiuDigtalClock) this.target;
        if (isAuto || isDark || isLight) {
          LiuDigtalClock.setAutoColor(clock, isAuto);
          LiuDigtalClock.setDarkColor(clock, isDark);
          LiuDigtalClock.setLightColor(clock, isLight);
        }
        clock.onWallpaperChange();
      }
      break;
      case 2: {
        if (intent != null) {
          // A missing extra reads as 0; only the item whose id matches reacts, so one broadcast
          // can reach many registered items.
          int widgetId = intent.getIntExtra("WidgetId", 0);
          widgets.WidgetItem item = (widgets.WidgetItem) this.target;
          if (item.widgetId == widgetId) {
            String action = intent.getAction();
            if (TextUtils.equals(action, "com.model.creative..switchwidget.ACTION_SWITCH_WIDGET_UPDATE")) {
              item.update();
            }
          }
        }
      }
      break;
      case 3: {
        if (intent != null) {
          String action = intent.getAction();
          if (TextUtils.equals(action, "android.net.wifi.WIFI_STATE_CHANGED")) {
            WifiSwitch holder = (WifiSwitch) this.target;
            // 3 is WifiManager.WIFI_STATE_ENABLED
            int state = holder.wifiManager.getWifiState() != 3 ? 0 : 1;
            if (state == 0) {
              holder.icon.setImageResource(holder.icons[0]);
            } else if (state == 1) {
              holder.icon.setImageResource(holder.icons[1]);
            }
          }
        }
      }
      break;
      case 4: {
        if (intent != null) {
          RingtoneSeekBar bar = (RingtoneSeekBar) this.target;
          int ringerMode = bar.audioManager.getRingerMode();
          // Ringer modes 2, 1 and 0 are normal, vibrate and silent; every branch shows the ring
          // stream (2) volume, so only other modes leave progress untouched.
          if (ringerMode == 2) {
            bar.seekBar.setProgress(bar.audioManager.getStreamVolume(2));
          } else if (ringerMode == 1 || ringerMode == 0) {
            bar.seekBar.setProgress(bar.audioManager.getStreamVolume(2));
          }
        }
      }
      break;
      case 5: {
        String action = intent.getAction();
        if (TextUtils.equals(action, "uninstall_theme")) {
          int position = intent.getIntExtra("uninstall_position", 0);
          String pkg = intent.getStringExtra("uninstall_pkg");
          MineThemeTabView view = (MineThemeTabView) this.target;
          // If the theme being removed is the current one, the view is reset before anything is
          // deleted.
          if (TextUtils.equals(view.currentTheme, pkg)) {
            view.resetTheme(1);
          }
          Context mContext = view.context;
          try {
            // getPackageInfo throws when the package is not installed, which sends control to the
            // catch block that deletes local theme files instead.
            mContext.getPackageManager().getPackageInfo(pkg, 1);
            // Installed as an app: ask the system to uninstall it
            try {
              mContext.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + pkg)));
            } catch (Exception e) {
            }
          } catch (Exception e) {
            // Not installed as an app: remove the local theme files instead
            String type = ((themedata.ThemeInfo) view.themes.get(position)).packageName;
            // Built-in theme names are excluded, so their files are never deleted here.
            if (!TextUtils.equals("native", type) &&
                !TextUtils.equals("com.model.creative.launcher.androidL", type) &&
                !TextUtils.equals("com.model.creative.launcher.s8", type) &&
                !TextUtils.equals("com.model.creative.launcher.s8.unity", type) &&
                !TextUtils.equals("com.model.creative.launcher.cube_3d", type) &&
                !TextUtils.equals("com.model.creative.launcher.colortheme", type)) {
              // The key drops the first 19 characters, and the length check ensures at least 4
              // remain; for example a 25-character name yields a 6-character key, used as both a
              // directory name and a zip name under the theme's path.
              if (type.length() > 22) {
                String key = type.substring(19);
                File file = new File(((themedata.ThemeInfo) view.themes.get(position)).path + key);
                File zip = new File(((themedata.ThemeInfo) view.themes.get(position)).path + key + ".zip");
                // Deletion, reload and the notification broadcast to the launcher package happen
                // only if the directory or the zip exists.
                if (file.exists() || zip.exists()) {
                  utils.UiUtils.deleteDir(file.getPath());
                  utils.UiUtils.deleteFile(zip.getPath());
                  view.reloadThemes();
                  Intent intent2 = new Intent();
                  intent2.setAction("com.welrovan.themeaction_uninstalled_theme");
                  intent2.setPackage("com.model.creative.launcher");
                  mContext.sendBroadcast(intent2);
                }
              }
            }
          }
          // The uninstall event is logged whether or not anything was removed.
          MobclickThemeReceiver.logEvent(mContext, "uninstall");
        } else {
          MineThemeTabView view2 = (MineThemeTabView) this.target;
          // The apply action is this app's own package name plus a suffix.
          if (TextUtils.equals(action, view2.getContext().getPackageName() + ".ACTION_APPLY_THEME")) {
            String pkg = intent.getStringExtra("EXTRA_THEME_FILE_NAME");
            // The file-name extra wins; the package extra is used only when it is empty or
            // missing.
            if (TextUtils.isEmpty(pkg)) {
              pkg = intent.getStringExtra("EXTRA_THEME_PKG");
            }

            if (!TextUtils.isEmpty(pkg)) {
              // An empty result keeps the previous current theme, and applied flags are recomputed
              // against it anyway.
              view2.setCurrentTheme(pkg);
            }

            if (view2.themes != null) {
              ArrayList<themedata.ThemeInfo> list = view2.themes;
              for (themedata.ThemeInfo info : list) {
                // A theme counts as applied if either its name or its package equals the current
                // theme, and every other entry is cleared.
                info.applied = TextUtils.equals(info.themeName, view2.currentTheme)
                    || TextUtils.equals(info.packageName, view2.currentTheme);
              }
            }

            BaseAdapter baseAdapter = view2.adapter;
            if (baseAdapter != null) {
              baseAdapter.notifyDataSetChanged();
            }
          }
        }
      }
      break;
      case 6: {
        // Runs on any broadcast without checking the action, replacing the list and rebuilding the
        // display data before notifying the adapter.
        ArrayList list = ThemeStorage.getSavedWallpapers();
        MineWallpaperView view = (MineWallpaperView) this.target;
        view.wallpapers = list;
        view.displayData = MineWallpaperView.buildDisplayData(list);
        view.adapter.notifyDataSetChanged();
      }
      break;
      case 7: {
        String action = intent.getAction();
        NewThemeTabActivity ta = (NewThemeTabActivity) this.target;
        String pkg = ta.getPackageName();
        // Both recognised actions run the same refresh sequence; other actions are ignored.
        if (TextUtils.equals(action, pkg + ".action_theme_download_label")) {
          ta.refreshThemes();
          ta.refreshViews();
          if (ta.adapter != null) {
            ta.adapter.notifyDataSetChanged();
          }

        } else if (TextUtils.equals(action, "com.welrovan.themeaction_uninstalled_theme")) {
          ta.refreshThemes();
          ta.refreshViews();
          if (ta.adapter != null) {
            ta.adapter.notifyDataSetChanged();
          }
        }
      }
      break;
      default:
        String action = intent.getAction();
        if (TextUtils.equals(action, "com.welrovan.theme_WALLPAPER_ONLINE_ACTION")) {
          WallpaperTabActivity ta = (WallpaperTabActivity) this.target;
          // The flag stays true only while the two reloads run and is cleared afterwards.
          ta.isRefreshing = true;
          if (ta.categoryView != null) {
            ta.categoryView.reload();
          }
          if (ta.latestView != null) {
            ta.latestView.reload();
          }
          ta.isRefreshing = false;
        }
        break;
    }
  }

  /**
   * Stores the target as given with no weak reference, so the receiver keeps it reachable while
   * registered.
   */
  public DispatchReceiver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
