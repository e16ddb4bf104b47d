/*
 * Robolectric tests for three unrelated spots: the calendar listing in the weather widget
 * activity, the workspace's padding, and how ContextContinuation obtains and releases an
 * intercepted continuation. A fake calendar provider supplies two events an hour ahead, and events
 * builds the activity and waits on the main looper until the listing text is filled. The
 * Interceptor stub counts interceptContinuation calls, hands back a preset continuation and
 * records every continuation released to it.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.*;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import com.model.creative.launcher.*;
import com.weather.widget.WidgetWeatherActivity;
import coroutines.*;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {
  /**
   * Registered under com.android.calendar in one test only; it ignores the selection and returns
   * two rows, and since addRow takes one value per projected column the caller must request four
   * columns.
   */
  public static class Calendar extends ContentProvider {
    public boolean onCreate() { return true; }
    public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
      MatrixCursor c = new MatrixCursor(p);
      long t = System.currentTimeMillis() + 3600000;
      // Both start one hour from now; Lunch lasts 30 minutes and Trip 24 hours.
      c.addRow(new Object[] {"Lunch", "red", t, t + 1800000});
      c.addRow(new Object[] {"Trip", "blue", t, t + 86400000});
      return c;
    }
    public String getType(Uri u) { return null; }
    public Uri insert(Uri u, ContentValues v) { return null; }
    public int delete(Uri u, String s, String[] a) { return 0; }
    public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
  }

  static String events() throws Exception {
    ViewGroup g = Robolectric.buildActivity(WidgetWeatherActivity.class).setup().get().findViewById(android.R.id.content);
    TextView v = (TextView) ((ViewGroup) g.getChildAt(0)).getChildAt(2);
    // The listing is the third child of the content's first child; polling up to 200 times at 20
    // ms waits for its text.
    for (int i = 0; i < 200 && v.getText().length() == 0; i++) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle(); }
    return v.getText().toString();
  }

  @Test public void dateChangeLoadsCalendarEvents() throws Exception {
    // Without a calendar provider the listing shows the today_empty string.
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.today_empty), events());
    Robolectric.setupContentProvider(Calendar.class, "com.android.calendar");
    String text = events();
    // The 30-minute event prints start and end times; the 24-hour event prints only its title.
    assertTrue(text, text.matches("Lunch  \\d+:\\d\\d [AP]M - \\d+:\\d\\d [AP]M\nTrip"));
  }

  @Test public void viewHolderClearsOnlyTopPadding() {
    View w = Robolectric.buildActivity(Launcher.class).setup().get().findViewById(R.id.workspace);
    // Padding stays 16 on left, right and bottom while the top is cleared to 0.
    assertArrayEquals(new int[] {16, 0, 16, 16}, new int[] {w.getPaddingLeft(), w.getPaddingTop(), w.getPaddingRight(), w.getPaddingBottom()});
  }

  static class Interceptor implements ContinuationInterceptor {
    Continuation<Object> out;
    int asked;
    List<Object> released = new ArrayList<>();
    public CoroutineContext.Key<?> getKey() { return ContinuationInterceptor.Key; }
    /**
     * A one-element context: only the interceptor key finds anything, and that is the stub itself.
     */
    @SuppressWarnings("unchecked") public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> k) { return k == ContinuationInterceptor.Key ? (E) this : null; }
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> op) { return op.invoke(initial, this); }
    public CoroutineContext plus(CoroutineContext context) { return context; }
    public CoroutineContext minusKey(CoroutineContext.Key<?> k) { return k == ContinuationInterceptor.Key ? EmptyCoroutineContext.INSTANCE : this; }
    /**
     * Returns the preset continuation on each call and counts the calls.
     */
    @SuppressWarnings("unchecked") public <T> Continuation<T> interceptContinuation(Continuation<? super T> c) { asked++; return (Continuation<T>) out; }
    public void releaseInterceptedContinuation(Continuation<?> c) { released.add(c); }
  }

  static Continuation<Object> continuation(CoroutineContext context) {
    return new Continuation<Object>() {
      public CoroutineContext getContext() { return context; }
      public void resumeWith(Object result) {}
    };
  }

  @Test public void continuationInterceptsOnceAndReleasesOthers() {
    Interceptor i = new Interceptor();
    Continuation<Object> other = continuation(i), completion = continuation(i);
    i.out = other;
    ContextContinuation c = new ContextContinuation(completion) { public void resumeWith(Object result) {} };
    assertSame(i, c.getContext());
    assertSame(other, c.intercepted());
    // The first call asks the interceptor and caches the result, so the second returns it without
    // asking again.
    assertSame(other, c.intercepted());
    assertEquals(1, i.asked);
    c.releaseIntercepted();
    assertEquals(List.of(other), i.released);
    // releaseIntercepted passes the cached continuation to the interceptor and leaves
    // CompletedContinuation.INSTANCE in its place.
    assertSame(CompletedContinuation.INSTANCE, c.intercepted());
    i.out = null;
    ContextContinuation self = new ContextContinuation(completion, i) { public void resumeWith(Object result) {} };
    // With the interceptor returning null, intercepted falls back to the continuation itself.
    assertSame(self, self.intercepted());
    self.releaseIntercepted();
    CoroutineContext none = EmptyCoroutineContext.INSTANCE;
    ContextContinuation plain = new ContextContinuation(completion, none) { public void resumeWith(Object result) {} };
    assertSame(none, plain.getContext());
    // An empty context has no interceptor, so the continuation is its own intercepted form.
    assertSame(plain, plain.intercepted());
    plain.releaseIntercepted();
    // Only the first release reached the interceptor; releasing a continuation that stood for
    // itself did not.
    assertEquals(1, i.released.size());
  }
}
