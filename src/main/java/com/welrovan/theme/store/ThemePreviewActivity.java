/*
 * A theme detail screen that also loads the local theme's folder and config. It replaces the
 * action button with Apply, a hidden progress bar and a wallpaper label. Its fields are filled
 * before super.onCreate, which calls the overridden actionButton.
 */
package com.welrovan.theme.store;
import android.os.Bundle;
import android.view.View;
import android.widget.*;
import binding.PreviewBinding;
import com.model.creative.widget.flip.FlipViewClickListener;
import themedata.ThemeInfo;
public class ThemePreviewActivity extends ThemeDetailActivity {
  PreviewBinding preview;
  final ThemeInfo info = new ThemeInfo();
  ThemeConfig config = new ThemeConfig();
  public String themeSource;
  protected void onCreate(Bundle saved) {
    String name = getIntent().getStringExtra("theme_name");
    if (name != null) info.mThemeName = name;
    info.mThemePackageName = getIntent().getStringExtra("theme_package");
    // The folder is the theme folder plus the trimmed name and a slash, so "Ocean " gives
    // "Ocean/".
    info.path = ui.UiUtils.themeDir + info.mThemeName.trim() + "/";
    // A theme may give its settings in config.json, named as ThemeConfig's fields; else the defaults stay.
    try (java.io.Reader r = new java.io.FileReader(info.path + "config.json")) {
      ThemeConfig c = new com.google.gson.Gson().fromJson(r, ThemeConfig.class);
      // Gson returns null for an empty file, so the defaults stay then too.
      if (c != null) config = c;
    } catch (java.io.IOException | com.google.gson.JsonParseException e) {}
    themeSource = getIntent().getStringExtra("theme_source");
    // Last, so that actionButton sees info, config and themeSource.
    super.onCreate(saved);
  }
  View actionButton() {
    LinearLayout bar = new LinearLayout(this);
    Button apply = new Button(this);
    apply.setText("Apply");
    apply.setOnClickListener(new FlipViewClickListener(this, 6));
    ProgressBar progress = new ProgressBar(this);
    progress.setVisibility(View.GONE);
    bar.addView(apply);
    bar.addView(progress);
    TextView wallpaper = new TextView(this);
    wallpaper.setText("Wallpaper");
    new themestore.ThemeWallpaperHolder(wallpaper, info);
    bar.addView(wallpaper);
    // getBinding returns null until this runs.
    preview = new PreviewBinding(bar, progress);
    return bar;
  }
  public PreviewBinding getBinding() { return preview; }
  public ThemeInfo getThemeInfo() { return info; }
  public ThemeConfig getThemeConfig() { return config; }
}
