/*
 * Exercises the launcher's app search screen: matching installed apps, clearing the query, recent
 * apps, the long-press menu and the broadcasts it sends to the Launcher, plus the feedback
 * screen's FAQ link. search() registers two launchable apps, p.one and p.two, in the shadow
 * package manager and opens SearchActivity with a query, so "p." matches both. Results are read
 * through the activity's binding and by child position, and started intents are popped from the
 * shadow application, the most recent first. Menu actions are called by id: 100 sends to desktop,
 * 101 opens, 102 uninstalls and 103 locates.
 */
package com.example.search;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import app.core2.ActionHandler;
import com.example.feedback_client.FeedbackFAQActivity;
import com.model.creative.launcher.*;
import com.umeng.analytics.MobclickAgent;
import java.time.Duration;
import java.util.List;
import model.AppItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {
  final Application app = RuntimeEnvironment.getApplication();

  /**
   * The package-manager setup runs on every call, so a test may call search() twice;
   * addActivityIfNotPresent leaves an already-known component as it is.
   */
  SearchActivity search(String query) {
    for (String p : new String[]{"p.one", "p.two"}) {
      ComponentName c = new ComponentName(p, p + ".Main");
      IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
      f.addCategory(Intent.CATEGORY_LAUNCHER);
      shadowOf(app.getPackageManager()).addActivityIfNotPresent(c);
      shadowOf(app.getPackageManager()).addIntentFilterForActivity(c, f);
    }
    SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
    // Setting the text drives the screen's text watcher, which fills the results before any
    // assertion reads them.
    a.binding.searchEdit.setText(query);
    return a;
  }

  static View child(View group, int i) { return ((ViewGroup) group).getChildAt(i); }

  /**
   * Pops the most recently started activity; calling it again returns the one before, or null once
   * none are left.
   */
  Intent started() { return shadowOf(app).getNextStartedActivity(); }

  static void idle() { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); }

  @Test
  public void launcherOpensSearchWhichResetsAndOpensCards() {
    Launcher l = Robolectric.buildActivity(Launcher.class).setup().get();
    l.findViewById(R.id.search_entry).performClick();
    Intent i = shadowOf(l).getNextStartedActivity();
    assertEquals(SearchActivity.class.getName(), i.getComponent().getClassName());
    // "p." matches both installed apps, so the first result group holds two rows and the history
    // is hidden.
    SearchActivity a = search("p.");
    SearchBinding b = a.binding;
    assertEquals(2, ((ViewGroup) child(b.resultLayout, 0)).getChildCount());
    assertEquals(View.GONE, b.historyLayout.getVisibility());
    // The third child of the search field's parent clears the query, bringing back the history and
    // cards and hiding results.
    child((View) b.searchEdit.getParent(), 2).performClick();
    assertEquals("", b.searchEdit.getText().toString());
    assertEquals(View.VISIBLE, b.historyLayout.getVisibility());
    assertEquals(View.VISIBLE, b.cardLayout.getVisibility());
    assertEquals(View.GONE, b.resultLayout.getVisibility());
    child(b.cardLayout, 0).performClick();
    // The first card opens CardManager for result code 1, passing the card list ["apps", "web"],
    // and adds an event to the analytics event list.
    ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
    assertEquals(1, r.requestCode);
    assertEquals(CardManager.class.getName(), r.intent.getComponent().getClassName());
    assertEquals(List.of("apps", "web"), r.intent.getStringArrayListExtra("list"));
    assertTrue(MobclickAgent.events.contains("search_homepage_cardmanage"));
  }

  @Test
  public void resultMenuActions() {
    SearchActivity a = search("p.");
    child(child(a.binding.resultLayout, 0), 0).performLongClick();
    Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
    menu.performIdentifierAction(100, 0);
    Intent sent = shadowOf(app).getBroadcastIntents().get(0);
    assertEquals("com.model.creative.launcher.ACTION_SEND_TO_DESKTOP", sent.getAction());
    // The component is sent as ComponentName's flattened toString form, not as a Parcelable.
    assertEquals("ComponentInfo{p.one/p.one.Main}", sent.getStringExtra("componentName"));
    assertEquals(app.getString(2131953364), ShadowToast.getTextOfLatestToast());
    menu.performIdentifierAction(101, 0);
    assertEquals("p.one.Main", started().getComponent().getClassName());
    menu.performIdentifierAction(102, 0);
    Intent del = started();
    assertEquals(Intent.ACTION_DELETE, del.getAction());
    assertEquals("package:p.one", del.getDataString());
    // no component: nothing is sent; unknown code: nothing; locate: the "Error" toast
    ActionHandler h = new ActionHandler(a.shortcuts, new AppItem("x", "q", new Intent()), a);
    h.onAction(100);
    h.onAction(99);
    assertEquals(1, shadowOf(app).getBroadcastIntents().size());
    h.onAction(103);
    assertEquals("Error", ShadowToast.getTextOfLatestToast());
    // Locate sends the component as a Parcelable ComponentName and finishes the search screen.
    menu.performIdentifierAction(103, 0);
    sent = shadowOf(app).getBroadcastIntents().get(1);
    assertEquals("com.model.creative.launcher.ACTION_PISITIONING", sent.getAction());
    assertEquals(new ComponentName("p.one", "p.one.Main"), sent.getParcelableExtra("componentName"));
    assertTrue(a.isFinishing());
  }

  // Send to desktop adds a kept shortcut on the Launcher; locate selects the app in its grid.
  @Test
  public void desktopActionsReachLauncher() {
    // The Launcher is started before the sends so its receiver is registered when they arrive.
    Launcher l = Robolectric.buildActivity(Launcher.class).setup().get();
    SearchActivity a = search("p.");
    for (int i = 0; i < 2; i++) {
      child(child(a.binding.resultLayout, 0), i).performLongClick();
      ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(100, 0);
    }
    // x.y/x.y.Z is not installed; the check below expects only p.one and p.two among the last two
    // workspace items, whatever their order.
    app.sendBroadcast(new Intent(app.getPackageName() + ".ACTION_SEND_TO_DESKTOP").putExtra("componentName", "ComponentInfo{x.y/x.y.Z}").setPackage(app.getPackageName()));
    idle();
    // A new Launcher shows the shortcuts kept from the sends, proving they were stored and not
    // only drawn.
    l = Robolectric.buildActivity(Launcher.class).setup().get();
    ViewGroup ws = l.findViewById(R.id.workspace);
    int n = ws.getChildCount();
    assertEquals(java.util.Set.of("p.one.Main", "p.two.Main"), java.util.Set.of(((TextView) ws.getChildAt(n - 1)).getText().toString(), ((TextView) ws.getChildAt(n - 2)).getText().toString()));
    ws.getChildAt(n - 1).performClick();
    assertEquals(((TextView) ws.getChildAt(n - 1)).getText(), started().getComponent().getClassName());
    child(child(a.binding.resultLayout, 0), 1).performLongClick();
    ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(103, 0);
    idle();
    freestyle.FreeStyleAdapter grid = null;
    // The scan keeps the last GridView among the workspace's first n children and reads its
    // adapter.
    for (int i = 0; i < n; i++) if (ws.getChildAt(i) instanceof android.widget.GridView g) grid = (freestyle.FreeStyleAdapter) g.getAdapter();
    // After locating the second row, p.two, the grid's switch pattern points at that app.
    assertEquals("p.two", grid.apps.get(grid.getSwitchPattern()).activityInfo.packageName);
  }

  @Test
  public void shortcutsAndRecentApps() {
    SearchActivity a = search("p.");
    ViewGroup rows = (ViewGroup) child(a.binding.resultLayout, 0);
    rows.getChildAt(0).performClick();
    idle();
    rows.getChildAt(1).performClick();
    idle();
    // Starts are popped newest first, so p.two, tapped second, comes out before p.one.
    assertEquals("p.two.Main", started().getComponent().getClassName());
    assertEquals("p.one.Main", started().getComponent().getClassName());
    // The second child of the search field's parent starts a web search for the current query.
    child((View) a.binding.searchEdit.getParent(), 1).performClick();
    idle();
    Intent web = started();
    assertEquals(Intent.ACTION_WEB_SEARCH, web.getAction());
    assertEquals("p.", web.getStringExtra("query"));
    // the recent apps, newest first
    a = search("");
    ViewGroup recent = (ViewGroup) a.binding.historyLayout;
    // The history for an empty query has three children; child 1 is p.two, the most recently
    // opened app.
    assertEquals(3, recent.getChildCount());
    assertEquals("p.two.Main", ((TextView) recent.getChildAt(1)).getText().toString());
    recent.getChildAt(1).performClick();
    assertEquals("p.two.Main", started().getComponent().getClassName());
    assertTrue(MobclickAgent.events.contains("search_click_recent"));
    shadowOf(app.getPackageManager()).removeActivity(new ComponentName("p.one", "p.one.Main"));
    // With checkActivities on, Robolectric throws ActivityNotFoundException for an unresolvable
    // intent, which the screen must turn into an "App not found" toast.
    shadowOf(app).checkActivities(true);
    recent.getChildAt(2).performClick();
    assertEquals("App not found", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void feedbackOpensFaq() {
    // The FAQ link is the first child of the content view.
    Activity f = Robolectric.buildActivity(com.example.feedback_client.MainActivity.class).setup().get();
    ((ViewGroup) f.findViewById(android.R.id.content)).getChildAt(0).performClick();
    assertEquals(FeedbackFAQActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());
  }
}
