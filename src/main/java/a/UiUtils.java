/*
 * Builds Android views in code: a short toast, a vertical column holding the given views in order,
 * and a button whose text is a string resource id.
 */
package a;
import android.content.*;
import android.view.*;
import android.widget.*;
public class UiUtils {
  public static void showToast(Context c, String text) { Toast.makeText(c, text, Toast.LENGTH_SHORT).show(); }
  // A vertical layout of the views; fill() ones share the spare height.
  public static LinearLayout column(Context c, View... views) {
    LinearLayout l = new LinearLayout(c);
    l.setOrientation(LinearLayout.VERTICAL);
    for (View v : views) l.addView(v);
    return l;
  }
  public static <T extends View> T fill(T v) {
    // Width -1 is MATCH_PARENT; zero height with weight 1 gives this view a share of the column's
    // spare height.
    v.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1));
    return v;
  }
  public static Button button(Context c, int text, View.OnClickListener l) {
    Button b = new Button(c);
    b.setText(text);
    b.setOnClickListener(l);
    return b;
  }
}
