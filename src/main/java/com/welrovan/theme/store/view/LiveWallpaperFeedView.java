/*
 * A vertical list of text rows, one per installed wallpaper service, rebuilt on each loadData
 * call; each row's click carries its own component into the live-wallpaper change intent.
 */
package com.welrovan.theme.store.view;
import android.app.WallpaperManager;
import android.content.*;
import android.content.pm.*;
import android.service.wallpaper.WallpaperService;
import android.util.AttributeSet;
import android.widget.*;
public class LiveWallpaperFeedView extends LinearLayout {
  public LiveWallpaperFeedView(Context c, AttributeSet a) {
    super(c, a);
    setOrientation(VERTICAL);
  }
  // lists the installed live wallpapers; a tap opens the system preview for one
  public void loadData() {
    // Clearing first makes repeated calls replace the rows instead of appending duplicates.
    removeAllViews();
    PackageManager pm = getContext().getPackageManager();
    // queryIntentServices returns every service whose intent filter matches the wallpaper service
    // action, with its meta-data loaded.
    for (ResolveInfo r : pm.queryIntentServices(new Intent(WallpaperService.SERVICE_INTERFACE), PackageManager.GET_META_DATA)) {
      TextView t = new TextView(getContext());
      t.setText(r.loadLabel(pm));
      ComponentName cn = new ComponentName(r.serviceInfo.packageName, r.serviceInfo.name);
      t.setOnClickListener(v -> getContext().startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
          .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, cn)));
      addView(t);
    }
  }
}
