// Stand-in for Facebook Audience Network's ad activity: each callback goes through its API object, which hands it back to the Activity's own handler.
package com.facebook.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MotionEvent;
import app.core.ActivityDelegate;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import java.io.FileDescriptor;
import java.io.PrintWriter;

public class AudienceNetworkActivity extends Activity {
    final AudienceNetworkActivityApi api = new ActivityDelegate(this, 3);

    @Override protected void onCreate(Bundle b) { api.onCreate(b); }
    @Override protected void onStart() { api.onStart(); }
    @Override protected void onPause() { api.onPause(); }
    @Override protected void onResume() { api.onResume(); }
    @Override protected void onStop() { api.onStop(); }
    @Override protected void onSaveInstanceState(Bundle b) { api.onSaveInstanceState(b); }
    @Override public void finish() { api.finish(0); }
    @Override protected void onDestroy() { api.onDestroy(); }
    @Override public void onBackPressed() { api.onBackPressed(); }
    @Override public void onConfigurationChanged(Configuration c) { api.onConfigurationChanged(c); }
    @Override public boolean onTouchEvent(MotionEvent e) { return api.onTouchEvent(e); }
    @Override protected void onActivityResult(int r, int c, Intent d) { api.onActivityResult(r, c, d); }
    @Override public void dump(String p, FileDescriptor f, PrintWriter w, String[] a) { api.dump(p, f, w, a); }

    void upCreate(Bundle b) { super.onCreate(b); }
    void upStart() { super.onStart(); }
    void upPause() { super.onPause(); }
    void upResume() { super.onResume(); }
    void upStop() { super.onStop(); }
    void upSave(Bundle b) { super.onSaveInstanceState(b); }
    void upEnd() { super.finish(); }
    void upDestroy() { super.onDestroy(); }
    void upBack() { super.onBackPressed(); }
    void upConfigure(Configuration c) { super.onConfigurationChanged(c); }
    boolean upTouch(MotionEvent e) { return super.onTouchEvent(e); }
    void upResult(int r, int c, Intent d) { super.onActivityResult(r, c, d); }
    void upDumpState(String p, FileDescriptor f, PrintWriter w, String[] a) { super.dump(p, f, w, a); }

    public static void access$001(AudienceNetworkActivity a, Bundle b) { a.upCreate(b); }
    public static void access$101(AudienceNetworkActivity a) { a.upStart(); }
    public static void access$201(AudienceNetworkActivity a) { a.upPause(); }
    public static void access$301(AudienceNetworkActivity a) { a.upResume(); }
    public static void access$401(AudienceNetworkActivity a) { a.upStop(); }
    public static void access$501(AudienceNetworkActivity a, Bundle b) { a.upSave(b); }
    public static void access$601(AudienceNetworkActivity a) { a.upEnd(); }
    public static void access$701(AudienceNetworkActivity a) { a.upDestroy(); }
    public static void access$801(AudienceNetworkActivity a) { a.upBack(); }
    public static void access$901(AudienceNetworkActivity a, Configuration c) { a.upConfigure(c); }
    public static boolean access$1001(AudienceNetworkActivity a, MotionEvent e) { return a.upTouch(e); }
    public static void access$1101(AudienceNetworkActivity a, int r, int c, Intent d) { a.upResult(r, c, d); }
    public static void access$1201(AudienceNetworkActivity a, String p, FileDescriptor f, PrintWriter w, String[] s) { a.upDumpState(p, f, w, s); }
}
