/*
 * Opens the system picker for one video and hands the picked URI to a CallbackAdapter.
 * onVideosPicked then returns the URIs as "videos".
 */
package com.gallery.imageselector;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.window.embedding.CallbackAdapter;
import java.util.ArrayList;
public class VideoSelectorActivity extends Activity {
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    // Skipped on recreation so the picker isn't opened a second time.
    if (saved == null) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 1);
  }
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A cancel or empty result passes null.
    new CallbackAdapter(this, 0).onActivityResult(resultCode == RESULT_OK && data != null ? data.getData() : null);
  }
  public void onVideosPicked(ArrayList<Uri> uris) {
    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("videos", uris));
    finish();
  }
}
