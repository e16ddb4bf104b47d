/*
 * Checks that the app's HOME entry point resolves to Launcher and comes up shown and resumed, then
 * prints its view tree to standard output.
 */
package com.model.creative.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The app's start: the manifest's MAIN/HOME activity is built and reaches resumed; prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  @Test
  public void mainActivityStartsAndResumes() throws Exception {
    android.content.Context context = RuntimeEnvironment.getApplication();
    // Restricting the intent to this package keeps HOME activities of other installed apps from
    // being resolved.
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
    ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
    assertEquals(Launcher.class.getName(), info.activityInfo.name);
    @SuppressWarnings("unchecked")
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
    // setup takes the activity through create, start and resume, so its window should already be
    // shown.
    assertTrue(controller.get().getWindow().getDecorView().isShown());
    assertTrue(controller.get().isResumed());
    print(controller.get().findViewById(android.R.id.content), "");
  }

  /**
   * Prints depth-first with two more spaces per level, and a TextView also gets its text in
   * quotes; a FrameLayout holding a TextView showing Hi prints the FrameLayout's class name, then
   * an indented line with the TextView's class name and "Hi".
   */
  private static void print(View v, String indent) {
    System.out.println(indent + v.getClass().getName() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : ""));
    if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
  }
}
