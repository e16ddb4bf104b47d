/*
 * LinearLayout of text tabs built one at a time by addTab. Each tab records its position in
 * tabPositions and gets a ClickActionListener of kind 4 on this indicator.
 */
package indicator;
import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;
import androidx.viewpager.widget.ViewPager;
import app.actions2.ClickActionListener;
import java.util.*;
public class TabIndicator extends LinearLayout {
  public ViewPager viewPager;
  public final HashMap<View, Integer> tabPositions = new HashMap<>();
  public TabIndicator(Context c, AttributeSet a) { super(c, a); }
  public void addTab(CharSequence title) {
    TextView t = new TextView(getContext());
    t.setText(title);
    // size() is read before the put, so positions count up from 0 in insertion order: the third
    // tab added gets 2.
    tabPositions.put(t, tabPositions.size());
    t.setOnClickListener(new ClickActionListener(this, 4));
    // A width of 0 with weight 1 gives every tab an equal share of the row, and -2 is WRAP_CONTENT
    // for the height.
    addView(t, new LayoutParams(0, -2, 1));
  }
}
