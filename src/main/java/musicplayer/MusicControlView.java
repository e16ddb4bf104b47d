/*
 * ImageView whose clicks go to a ClickActionListener of kind 0 built on itself. Callers set
 * listener and buttonType.
 */
package musicplayer;
import android.content.*;
import android.util.*;
import android.widget.*;
import app.actions2.ClickActionListener;
import app.core2.ImageSelectListener;
public class MusicControlView extends ImageView {
  public ImageSelectListener listener;
  public int buttonType;
  public MusicControlView(Context c, AttributeSet a) {
    super(c, a);
    setOnClickListener(new ClickActionListener(this, 0));
  }
}
