/*
 * Shows a Cancel button over a four-column grid of the numbers 1 to 24, six rows in all.
 */
package com.model.creative.draggablegridviewpager;
import android.app.*;
import android.os.*;
import android.widget.*;
import app.actions2.ClickActionListener;
import static a.UiUtils.*;
public class DraggableGridViewPagerTestActivity extends Activity {
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    String[] cells = new String[24];
    // Index i holds i + 1, so the cells read 1 to 24.
    for (int i = 0; i < cells.length; i++) cells[i] = String.valueOf(i + 1);
    GridView g = new GridView(this);
    g.setNumColumns(4);
    g.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cells));
    setContentView(column(this, button(this, android.R.string.cancel, new ClickActionListener(this, 3)), g));
  }
}
