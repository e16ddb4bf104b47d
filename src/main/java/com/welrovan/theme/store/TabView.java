package com.welrovan.theme.store;

import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// A page of the theme store tabs. It listens for its receiver's actions while the activity is started.
public abstract class TabView extends FrameLayout {
  public BroadcastReceiver receiver;
  public final IntentFilter filter = new IntentFilter();
  public TabView(Context context) {
    super(context);
  }
  public TabView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
  public TabView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
  public abstract void initView(Bundle savedInstanceState);
  public abstract void releaseData();
  public abstract void setCurrentPackage(String pkg);
  public abstract void refreshData();
  // A screen that finished with RESULT_OK may have changed what the page lists.
  public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == Activity.RESULT_OK) refreshData();
  }
  public void onActivityStart() {
    if (receiver != null) getContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
  }
  public void onActivityStop() {
    if (receiver != null) getContext().unregisterReceiver(receiver);
  }
}
