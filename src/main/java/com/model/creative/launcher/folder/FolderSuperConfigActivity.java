/*
 * Reads the stored grid from the super_folder preferences (span_x and span_y, each defaulting to
 * 3) into a Preview, adds one choice per square size with a ClickDispatcher carrying a GridItem,
 * and adds an Apply button driven by ActionClickListener. applyConfig writes whatever spans the
 * Preview currently holds back under the same keys and closes the screen; FolderSuperLayout reads
 * those keys.
 */
package com.model.creative.launcher.folder;
import android.app.Activity;
import android.content.*;
import android.os.Bundle;
import android.widget.*;
import app.clicks.ActionClickListener;
import app.theme.feed.ClickDispatcher;
// Picks the super folder's grid (2x2 to 4x4) on a live preview; Apply stores it.
public class FolderSuperConfigActivity extends Activity {
  public Preview folderSuperLayout;
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    SharedPreferences p = getSharedPreferences("super_folder", Context.MODE_PRIVATE);
    folderSuperLayout = new Preview(this);
    // With nothing stored yet, the defaults give a 3x3 preview of nine cells.
    folderSuperLayout.updateGridLayout(p.getInt("span_x", 3), p.getInt("span_y", 3));
    // Three choices, n = 2, 3 and 4, each with equal column and row spans.
    for (int n = 2; n <= 4; n++) {
      TextView t = new TextView(this);
      t.setText(n + " x " + n);
      t.setOnClickListener(new ClickDispatcher(2, new GridItem(n, n), this));
      root.addView(t);
    }
    Button apply = new Button(this);
    apply.setText("Apply");
    apply.setOnClickListener(new ActionClickListener(this, 5));
    root.addView(folderSuperLayout);
    root.addView(apply);
    setContentView(root);
  }
  public static void applyConfig(FolderSuperConfigActivity a) {
    // Stores the spans the preview holds, that is, those of the last updateGridLayout call, not of
    // the last item tapped; apply() updates memory at once and writes to disk in the background
    // before finish.
    a.getSharedPreferences("super_folder", Context.MODE_PRIVATE).edit().putInt("span_x", a.folderSuperLayout.spanX).putInt("span_y", a.folderSuperLayout.spanY).apply();
    a.finish();
  }
  public static class CfgItem {}
  public static class GridItem extends CfgItem {
    public final int spanX, spanY;
    GridItem(int spanX, int spanY) { this.spanX = spanX; this.spanY = spanY; }
  }
  public static class Preview extends GridLayout {
    int spanX, spanY;
    Preview(Context c) { super(c); }
    public void updateGridLayout(int spanX, int spanY) {
      this.spanX = spanX;
      this.spanY = spanY;
      // Clears the old cells first; otherwise going from 3x3 to 2x2 would leave 13 cells instead
      // of 4.
      removeAllViews();
      // With spanX columns fixed, the spanX * spanY cells wrap into spanY rows; for example, 4x4
      // gives 16 cells in four rows.
      setColumnCount(spanX);
      for (int i = 0; i < spanX * spanY; i++) {
        ImageView cell = new ImageView(getContext());
        cell.setImageResource(android.R.drawable.sym_def_app_icon);
        // The 96 is raw pixels, because addView(View, int, int) takes layout sizes without dp
        // conversion.
        addView(cell, 96, 96);
      }
    }
  }
}
