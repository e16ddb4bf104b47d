/*
 * View that draws a border stroke whose colour and width are read from preferences under a key
 * prefix. On attach it registers a receiver for the update broadcast and applies any stored
 * border. On detach it unregisters that receiver, so each attach has to be paired with one detach.
 */
package border;
import android.content.*;
import android.graphics.drawable.*;
import android.util.*;
import android.view.*;
import app.dispatch.SystemEventReceiver;
import model.BorderInfo;
public class BorderController extends View {
  public static final String ACTION_UPDATE = "com.model.creative..rahmen.ACTION_SHOW_RAHMEN_UPDATE_EVENT";
  public final Store store;
  /**
   * key is the prefix of the stored names: with rahmen they are rahmen_color and rahmen_width.
   */
  public String key = "rahmen";
  SystemEventReceiver receiver = new SystemEventReceiver(this, 7);
  public BorderController(Context c, AttributeSet a) {
    super(c, a);
    store = new Store(c.getSharedPreferences("rahmen_pref", Context.MODE_PRIVATE));
  }
  public void apply(BorderInfo info) {
    GradientDrawable d = new GradientDrawable();
    // The stroke width is in pixels; with no fill set, only the outline shows.
    d.setStroke(info.width, info.color);
    setBackground(d);
  }
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    getContext().registerReceiver(receiver, new IntentFilter(ACTION_UPDATE), Context.RECEIVER_NOT_EXPORTED);
    BorderInfo info = store.find(key);
    // With nothing stored, the current background stays as it is.
    if (info != null) apply(info);
  }
  @Override protected void onDetachedFromWindow() {
    getContext().unregisterReceiver(receiver);
    super.onDetachedFromWindow();
  }
  public static class Store {
    SharedPreferences prefs;
    Store(SharedPreferences p) { prefs = p; }
    public BorderInfo find(String key) {
      // Only the colour entry decides presence; a stored colour with no width gives a border of
      // width 0.
      if (!prefs.contains(key + "_color")) return null;
      return new BorderInfo(prefs.getInt(key + "_color", 0), prefs.getInt(key + "_width", 0));
    }
  }
}
