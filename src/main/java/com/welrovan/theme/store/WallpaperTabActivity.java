/*
 * Builds two wallpaper lists that share the screen height equally and loads each once at creation.
 * It also listens for an app-internal broadcast action from creation until destruction.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.LinearLayout;
import com.liveeffectlib.wallpaper.*;
import widget.dispatch.DispatchReceiver;

// Saved wallpapers above installed live wallpapers; both reload on the online-data broadcast.
public class WallpaperTabActivity extends Activity {
  public boolean isRefreshing;
  public WallpaperRecyclerView categoryView;
  public WallpaperRecyclerView latestView;
  DispatchReceiver receiver;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    // The saved list is a MineWallpaperRecyclerView with showFavorites on, held in the
    // categoryView field.
    MineWallpaperRecyclerView saved = new MineWallpaperRecyclerView(this, null);
    saved.showFavorites = true;
    categoryView = saved;
    latestView = new WallpaperRecyclerView(this, null);
    root.addView(categoryView, new LinearLayout.LayoutParams(-1, 0, 1));
    root.addView(latestView, new LinearLayout.LayoutParams(-1, 0, 1));
    setContentView(root);
    categoryView.reload();
    latestView.reload();
    receiver = new DispatchReceiver(this, 8);
    // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver.
    registerReceiver(receiver, new IntentFilter("com.welrovan.theme_WALLPAPER_ONLINE_ACTION"), RECEIVER_NOT_EXPORTED);
  }
  @Override
  protected void onDestroy() {
    // Pairs with the registration in onCreate; a receiver left registered would leak the destroyed
    // activity.
    unregisterReceiver(receiver);
    super.onDestroy();
  }
}
