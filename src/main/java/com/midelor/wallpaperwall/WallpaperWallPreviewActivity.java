/*
 * Lets the user pick several images from the system picker and passes their URI paths on to a
 * callback adapter.
 */
package com.midelor.wallpaperwall;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.window.embedding.CallbackAdapter;
import java.util.ArrayList;
import app.core.ActivityDelegate;
import wallbinding.WallpaperWallPreviewLayoutBinding;

public class WallpaperWallPreviewActivity extends Activity {
  public WallpaperWallPreviewLayoutBinding binding;

  @Override
  protected void onCreate(Bundle state) {
    super.onCreate(state);
    binding = DataBindingUtil.setContentView(this, R.layout.wallpaper_wall_preview_layout);
    ViewCompat.setOnApplyWindowInsetsListener(binding.getRoot(), new ActivityDelegate(this, 0));
    binding.backButton.setOnClickListener(v -> finish());
    // Request code 1 ties the picker's answer to onActivityResult.
    binding.topBar.setOnClickListener(v -> startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT)
        .setType("image/*").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), 1));
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Other requests, a cancelled pick or missing data end here without a callback.
    if (requestCode != 1 || resultCode != RESULT_OK || data == null) {
      return;
    }
    ArrayList<String> paths = new ArrayList<>();
    ClipData clip = data.getClipData();
    // A multiple selection arrives as ClipData and a single one as getData; both are gathered, and
    // when neither is present an empty list is still passed on.
    for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
      paths.add(clip.getItemAt(i).getUri().getPath());
    }
    if (data.getData() != null) {
      paths.add(data.getData().getPath());
    }
    new CallbackAdapter(this, 1).onActivityResult(paths);
  }
}
