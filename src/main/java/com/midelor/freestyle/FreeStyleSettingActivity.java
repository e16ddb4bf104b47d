/*
 * Shows the launchable apps in a four-column grid with two size bars, an app title check box and
 * OK and Cancel buttons, choosing the adapter by the style id from the intent.
 */
package com.midelor.freestyle;
import android.app.*;
import android.content.*;
import android.os.*;
import android.widget.*;
import app.actions2.ClickActionListener;
import com.model.creative.launcher.R;
import freestyle.CustomFreeStyleAdapter;
import freestyle.FreeStyleAdapter;
import static a.UiUtils.*;
public class FreeStyleSettingActivity extends Activity {
  public FreeStyleAdapter freeStyleAdapter;
  public int styleId;
  public String selectedShape;
  public SeekBar shapeSizeSeekBar, iconSizeSeekBar;
  public boolean enableAppTitle;
  @Override protected void onCreate(Bundle b) {
    super.onCreate(b);
    styleId = getIntent().getIntExtra("style_id", 0);
    selectedShape = getIntent().getStringExtra("shape");
    var apps = getPackageManager().queryIntentActivities(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0);
    // Style 0, which is also the default when the extra is missing, gets the custom adapter.
    freeStyleAdapter = styleId == 0 ? new CustomFreeStyleAdapter(this, apps) : new FreeStyleAdapter(this, apps);
    GridView g = fill(new GridView(this));
    g.setNumColumns(4);
    g.setAdapter(freeStyleAdapter);
    CheckBox title = new CheckBox(this);
    title.setText(R.string.free_style_app_title);
    // Checking only updates the field; nothing is saved at this point.
    title.setOnCheckedChangeListener((v, on) -> enableAppTitle = on);
    // Both buttons get the same listener kind, so the free_style_save id on OK is the visible
    // difference between them.
    Button save = button(this, android.R.string.ok, new ClickActionListener(this, 9));
    save.setId(R.id.free_style_save);
    setContentView(column(this, g, shapeSizeSeekBar = new SeekBar(this), iconSizeSeekBar = new SeekBar(this), title, save,
        button(this, android.R.string.cancel, new ClickActionListener(this, 9))));
  }
}
