/*
 * Searches saved wallpapers by name when the input's editor action fires, replacing the hint text
 * with the matches.
 */
package com.welrovan.theme.store;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import app.clicks.ActionClickListener;
import bean.ThemeInfo;
import storage.ThemeStorage;
// Searches the saved wallpapers by name.
public class ThemeSearchMainActivity extends Activity {
  final Binding binding = new Binding();
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    LinearLayout root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    Button back = new Button(this);
    back.setText("Back");
    back.setOnClickListener(new ActionClickListener(this, 10));
    root.addView(back);
    root.addView(binding.searchInput = new EditText(this));
    root.addView(binding.defaultView = new TextView(this));
    root.addView(binding.searchResultView = new TextView(this));
    ((TextView) binding.defaultView).setText("Type a wallpaper name");
    // Hidden until the first search.
    binding.searchResultView.setVisibility(View.GONE);
    // Single line, so the keyboard shows an action key instead of a newline.
    binding.searchInput.setSingleLine();
    binding.searchInput.setOnEditorActionListener((v, id, e) -> {
      StringBuilder found = new StringBuilder();
      // The match is a case-sensitive substring test, so an empty query lists every wallpaper;
      // each name goes on its own line.
      for (ThemeInfo t : ThemeStorage.getSavedWallpapers()) if (t.name.contains(v.getText())) found.append(t.name).append('\n');
      binding.searchResultView.setText(found);
      binding.searchResultView.setVisibility(View.VISIBLE);
      // The hint is not shown again after a search.
      binding.defaultView.setVisibility(View.GONE);
      return true;
    });
    setContentView(root);
  }
  public Binding binding() { return binding; }
  public static class Binding {
    public EditText searchInput;
    public TextView searchResultView;
    public View defaultView;
  }
}
