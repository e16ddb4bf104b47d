/*
 * Hosts a MineThemeTabView full screen, with its own receiver for theme downloads and uninstalls
 * that is kept for the activity's whole life.
 */
package com.welrovan.theme.store;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.BaseAdapter;
import com.welrovan.theme.ThemeUtils;
import widget.dispatch.DispatchReceiver;

// The theme list as a screen of its own; it refreshes when a theme is downloaded or removed.
public class NewThemeTabActivity extends Activity {
  public MineThemeTabView themeView;
  public BaseAdapter adapter;
  DispatchReceiver receiver;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    themeView = new MineThemeTabView(this, null);
    // Set before initView, so the first reload already marks the stored theme.
    themeView.setCurrentPackage(ThemeUtils.getThemePackage(this));
    themeView.initView(savedInstanceState);
    adapter = themeView.adapter;
    setContentView(themeView);
    receiver = new DispatchReceiver(this, 7);
    IntentFilter filter = new IntentFilter(getPackageName() + ".action_theme_download_label");
    filter.addAction("com.welrovan.themeaction_uninstalled_theme");
    // Unlike the view's receiver, which lives from onStart to onStop, this one stays until
    // onDestroy.
    registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
  }
  @Override
  protected void onStart() {
    super.onStart();
    // Registers the view's receiver for its apply and uninstall actions.
    themeView.onActivityStart();
  }
  @Override
  protected void onStop() {
    super.onStop();
    themeView.onActivityStop();
  }
  @Override
  protected void onDestroy() {
    unregisterReceiver(receiver);
    super.onDestroy();
  }
  public void refreshThemes() {
    // Re-reads the theme folder and keeps the applied mark.
    themeView.reloadThemes();
  }
  // Marks the theme stored as applied.
  public void refreshViews() {
    themeView.setCurrentPackage(ThemeUtils.getThemePackage(this));
  }
}
