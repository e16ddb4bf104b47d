/*
 * Shows a store theme's id, like state and an action button. Like data saved in "theme_pref" wins
 * over the intent's extras. Subclasses swap in their own button by overriding actionButton, which
 * onCreate calls.
 */
package com.welrovan.theme.store;
import android.content.Context;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import app.clicks.ActionClickListener;
// A store theme with its like state from the intent; ThemePreviewActivity extends it.
public class ThemeDetailActivity extends Activity {
  ThemeData data;
  LikeBinding binding;
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    Intent i = getIntent();
    data = new ThemeData();
    data.themeId = i.getStringExtra("theme_id");
    android.content.SharedPreferences p = getSharedPreferences("theme_pref", Context.MODE_PRIVATE);
    // The extra is only the fallback: a stored liked_<id> of false shows unliked even when the
    // intent says liked.
    data.liked = p.getBoolean("liked_" + data.themeId, i.getBooleanExtra("liked", false));
    data.likeCount = p.getInt("like_count_" + data.themeId, i.getIntExtra("like_count", 0));
    // 9 on the preview subclass, 8 here.
    binding = new LikeBinding(this, data, this instanceof ThemePreviewActivity ? 9 : 8);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView title = new TextView(this);
    title.setText(data.themeId);
    root.addView(title);
    root.addView(binding.row);
    root.addView(actionButton());
    setContentView(root);
  }
  View actionButton() {
    Button b = new Button(this);
    b.setText("Preview");
    // The preview gets every extra of this intent, theme_id and like data included.
    b.setOnClickListener(v -> startActivity(new Intent(this, ThemePreviewActivity.class).putExtras(getIntent())));
    return b;
  }
  public ThemeData themeData() { return data; }
  public LikeBinding binding() { return binding; }
  public static class ThemeData {
    public boolean liked;
    public int likeCount;
    public String themeId;
  }
  public static class LikeBinding {
    public final LinearLayout row;
    public final ImageView likeIcon;
    public final TextView likeCountText;
    /**
     * The icon and count are set once here; later changes to ThemeData don't redraw them.
     */
    LikeBinding(Activity a, ThemeData d, int clickType) {
      row = new LinearLayout(a);
      row.addView(likeIcon = new ImageView(a));
      row.addView(likeCountText = new TextView(a));
      likeIcon.setImageResource(d.liked ? R.drawable.ic_like_on : R.drawable.ic_like_off);
      likeIcon.setOnClickListener(new ActionClickListener(a, clickType));
      likeCountText.setText(String.valueOf(d.likeCount));
    }
  }
}
