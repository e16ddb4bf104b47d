/*
 * Robolectric tests that drive the prime upgrade dialog, the billing manager behind it and the ad
 * listeners. They check results through the broadcasts sent, shared preferences, toasts and the
 * lists kept by the test doubles. Each dialog is opened the way a user opens it, from the
 * Launcher's prime view, so it gets the intent the Launcher started. Static lists and the
 * PrefsManager singleton are reset before and after every test because they live longer than one
 * test.
 */
package com.model.creative.ad.billing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.os.Looper;
import app.ads.*;
import app.core.AttributeStrategy;
import app.dispatch.TaskRunner;
import billing.*;
import com.android.billingclient.api.*;
import com.facebook.ads.*;
import com.google.android.gms.internal.play_billing.*;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.model.creative.launcher.*;
import com.umeng.analytics.MobclickAgent;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsManager;

@RunWith(RobolectricTestRunner.class)
public class PrimeBillingTest {
  Application app = RuntimeEnvironment.getApplication();
  /**
   * The purchase flags and the no_show_popup_prime opt-out asserted below are all read from this
   * preferences file.
   */
  SharedPreferences prefs = app.getSharedPreferences("launcher_extra_pre_name", 0);
  /**
   * Action expected on the broadcast sent when a purchase fails; it is the class name joined
   * directly to the action string.
   */
  static final String FAIL = UpgradePrimeDialogActivity.class.getName() + "com.model.creative.launcher.SEND_PURCHASE_FAIL_INTENT";

  /**
   * Runs both before and after each test so that records left by one test cannot satisfy another
   * test's assertions; the PrefsManager field is static, hence set(null, null), and private, hence
   * setAccessible.
   */
  @Before @After public void reset() throws Exception {
    a_2.purchases.clear();
    a_2.products.clear();
    AdEvents.reported.clear();
    java.lang.reflect.Field f = PrefsManager.class.getDeclaredField("instance");
    f.setAccessible(true);
    f.set(null, null);
  }

  /**
   * Most recent broadcast sent by the application; throws IndexOutOfBoundsException when none has
   * been sent yet.
   */
  Intent lastBroadcast() {
    List<Intent> l = shadowOf(app).getBroadcastIntents();
    return l.get(l.size() - 1);
  }
  /**
   * Builds a new Launcher on every call, clicks its prime view and builds the dialog from the
   * intent the Launcher started, already taken through setup.
   */
  ActivityController<UpgradePrimeDialogActivity> dialog() {
    Launcher l = Robolectric.buildActivity(Launcher.class).setup().get();
    l.findViewById(R.id.prime).performClick();
    return Robolectric.buildActivity(UpgradePrimeDialogActivity.class, shadowOf(l).getNextStartedActivity()).setup();
  }

  @Test public void upgradeDialogBuysRestoresAndMarksOnlyStorePurchases() {
    ActivityController<UpgradePrimeDialogActivity> c = dialog();
    UpgradePrimeDialogActivity a = c.get();
    // With no purchases recorded, buying ends in the failure broadcast carrying the one-time
    // product key, and neither purchase flag gets set.
    a.buyButton.performClick();
    assertEquals(FAIL, lastBroadcast().getAction());
    assertEquals("creative_launcher_pro_onetime_buy", lastBroadcast().getStringExtra("key"));
    assertFalse(prefs.getBoolean("creative_launcher_pro_onetime_buy", false) || prefs.getBoolean("creative_launcher_pro_year", false));
    // Restore with the checkbox left unchecked closes the dialog but must not store the opt-out.
    a.restoreButton.performClick();
    assertTrue(a.isFinishing());
    assertFalse(prefs.contains("no_show_popup_prime"));
    c.destroy();
    // Destroying the dialog must leave its billing client no longer ready.
    assertFalse(a.billingManager.client.ready);
    a = dialog().get();
    // Checked this time, so the same restore also stores no_show_popup_prime as true.
    a.checkBox.setChecked(true);
    a.restoreButton.performClick();
    assertTrue(a.isFinishing() && prefs.getBoolean("no_show_popup_prime", false));
    // Of three recorded purchases only the two known product ids should become flags; opening a
    // fresh dialog is what applies them.
    a_2.purchases.add(new o("other"));
    a_2.purchases.add(new o("creative_launcher_pro_onetime_buy"));
    a_2.purchases.add(new o("creative_launcher_pro_year"));
    dialog();
    assertTrue(prefs.getBoolean("creative_launcher_pro_onetime_buy", false) && prefs.getBoolean("creative_launcher_pro_year", false));
  }

  @Test public void productQueryLaunchesFlowAndConnectionFailuresReport() {
    // sub gets "subs" in d and one l_2 offer with token "token", while other keeps its defaults;
    // buying the yearly plan must launch exactly one flow, built from sub and that token.
    m sub = new m(), other = new m();
    sub.d = "subs";
    l_2 offer = new l_2();
    offer.a = "token";
    sub.h = List.of(offer);
    a_2.products.add(sub);
    a_2.products.add(other);
    UpgradePrimeDialogActivity a = dialog().get();
    a.billingManager.buy("creative_launcher_pro_year");
    c_2 params = (c_2) a.billingManager.client.params.get(0);
    assertEquals(1, a.billingManager.client.params.size());
    assertSame(sub, params.a);
    assertEquals("token", params.b);
    assertEquals("creative_launcher_pro_year", lastBroadcast().getStringExtra("key"));
    assertTrue(MobclickAgent.events.contains("click_pay_show_gpui_success"));
    BillingManager bm = a.billingManager.manager;
    // The manager starts with notifyFailure set; two h(3) responses then give only one toast,
    // whose text is a string resource followed by BILLING_UNAVAILABLE.
    assertTrue(bm.notifyFailure);
    int sent = shadowOf(app).getBroadcastIntents().size();
    new AttributeStrategy(0, bm, null).handlePurchaseResponse(new h(3));
    new AttributeStrategy(0, bm, null).handlePurchaseResponse(new h(3));
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals(a.getString(2131951828) + "BILLING_UNAVAILABLE", ShadowToast.getTextOfLatestToast());
    // With a PurchaseRunnable attached, h(2) sends exactly one more broadcast, the failure action.
    new AttributeStrategy(0, bm, new PurchaseRunnable(new PurchaseRequest(bm, "k"), new b_2())).handlePurchaseResponse(new h(2));
    assertEquals(sent + 1, shadowOf(app).getBroadcastIntents().size());
    assertEquals(FAIL, lastBroadcast().getAction());
    int[] ran = {0};
    // Back to disconnected and notifying: h(0) must mark the manager connected and run the given
    // runnable once, with no new toast or broadcast.
    bm.connected = false;
    bm.notifyFailure = true;
    new AttributeStrategy(0, bm, (Runnable) () -> ran[0]++).handlePurchaseResponse(new h(0));
    assertTrue(bm.connected && ran[0] == 1);
    assertEquals(1, ShadowToast.shownToastCount());
    assertEquals(sent + 1, shadowOf(app).getBroadcastIntents().size());
    // The runner plus two log calls, the first with null, must leave exactly two entries in the
    // logger strategy's sent list.
    new TaskRunner(1, a.billingManager.client, new BillingCallback() {}).run();
    a.billingManager.client.logger.logPurchaseEvent(null);
    a.billingManager.client.logger.logPurchaseEvent(new zzga());
    List<zzhe> log = ((i0_2) a.billingManager.client.logger.strategy).sent;
    assertEquals(2, log.size());
    assertEquals(24, log.get(0).c.a);
    assertNotNull(log.get(1).b);
  }

  @Test public void adsFollowPrimeAndReportFailures() {
    // Setting up the Launcher with no prime flag stored leaves interstitials enabled.
    ActivityController<Launcher> c = Robolectric.buildActivity(Launcher.class).setup();
    assertTrue(IronSourceAdListener.interstitialEnabled);
    IronSourceAdListener l = IronSourceAdListener.getInstance();
    // A banner close reports nothing; an interstitial close reports an IronSourceError with code
    // 509, and a reward then reports its placement, so reported holds them at indexes 0 and 1.
    l.onAdClosed(new AdInfo("BANNER"));
    assertTrue(AdEvents.reported.isEmpty());
    l.onAdClosed(new AdInfo("INTERSTITIAL"));
    assertEquals(509, ((IronSourceError) AdEvents.reported.get(0)).code);
    Placement p = new Placement();
    l.onAdRewarded(p, null);
    assertSame(p, AdEvents.reported.get(1));
    // Storing the yearly prime flag and taking the Launcher through pause and resume must switch
    // interstitials off.
    prefs.edit().putBoolean("creative_launcher_pro_year", true).commit();
    c.pause().resume();
    assertFalse(IronSourceAdListener.interstitialEnabled);
    // TaskRunner type 2 calls the listener with an error whose message names audience_network.dex;
    // the listener forwards it as the third report.
    new TaskRunner(2, (AdListener) (ad, e) -> AdEvents.report(e), null).run();
    assertTrue(((AdError) AdEvents.reported.get(2)).message.contains("audience_network.dex"));
    // AudienceNetworkActivity must go through its whole lifecycle to destroyed.
    assertTrue(Robolectric.buildActivity(AudienceNetworkActivity.class).setup().pause().stop().destroy().get().isDestroyed());
  }
}
