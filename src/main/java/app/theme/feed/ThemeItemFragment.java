/*
 * Shows a theme's like state. It first copies the liked flag and count stored in theme_likes into
 * the ThemeInfo, then draws an icon and a count side by side. The binding keeps both views for
 * later updates, and clicks on the icon go to an ActionClickListener of kind 2.
 */
package app.theme.feed;
import android.content.Context;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import app.clicks.ActionClickListener;
import com.model.creative.launcher.R;
import model.ThemeInfo;
public class ThemeItemFragment extends Fragment {
  final ThemeInfo info;
  final Binding binding = new Binding();
  public ThemeItemFragment(ThemeInfo info) { this.info = info; }
  public ThemeInfo themeInfo() { return info; }
  public Binding binding() { return binding; }
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
    Context c = requireContext();
    android.content.SharedPreferences p = c.getSharedPreferences("theme_likes", Context.MODE_PRIVATE);
    // The keys are per theme, for example liked_k and count_k for themeKey k; when nothing is
    // stored, the ThemeInfo keeps its own values.
    info.isLiked = p.getBoolean("liked_" + info.themeKey, info.isLiked);
    info.likeCount = p.getInt("count_" + info.themeKey, info.likeCount);
    // LinearLayout is horizontal by default, so the icon and the count sit in one row.
    LinearLayout root = new LinearLayout(c);
    // The binding fields are set only here, so they stay null until onCreateView has run.
    root.addView(binding.likeIcon = new ImageView(c));
    root.addView(binding.likeCountText = new TextView(c));
    binding.likeIcon.setImageResource(info.isLiked ? R.drawable.ic_like_on : R.drawable.ic_like_off);
    binding.likeIcon.setOnClickListener(new ActionClickListener(this, 2));
    binding.likeCountText.setText(String.valueOf(info.likeCount));
    return root;
  }
  public static class Binding {
    public ImageView likeIcon;
    public TextView likeCountText;
  }
}
