/*
 * Writes free-style strings to one preferences file asynchronously, with keys prefixed by the
 * style id: style 3's shape is stored under 3free_style_shape.
 */
package freestyle;
import android.content.*;
public class FreeStylePrefs {
  public static void saveCustomLayout(Context c, int styleId, String json) {
    c.getSharedPreferences("free_style_share_pre", 4).edit().putString(styleId + "free_style_custom_layout", json).apply();
  }
  public static void saveShape(int styleId, Context c, String shape) {
    c.getSharedPreferences("free_style_share_pre", 4).edit().putString(styleId + "free_style_shape", shape).apply();
  }
}
