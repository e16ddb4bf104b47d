/*
 * Shows a centre-cropped image view and, on first creation, opens the system picker for any image.
 * The picked URI, or null when the pick is cancelled or empty, goes to a ListenerAdapter, and
 * loadPhotos decodes the first URI into the view.
 */
package com.widgetbox.lib.framewidget;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import androidx.window.embedding.ListenerAdapter;
import java.util.ArrayList;
public class NewCropPhotoActivity extends Activity {
  public ImageView cropView;
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    cropView = new ImageView(this);
    cropView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    setContentView(cropView);
    // Skipped on re-creation with saved state, so the picker is not opened a second time.
    if (saved == null) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1);
  }
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    new ListenerAdapter(this, 0).onActivityResult(resultCode == RESULT_OK && data != null ? data.getData() : null);
  }
  public void loadPhotos(ArrayList<Uri> uris) {
    try (java.io.InputStream in = getContentResolver().openInputStream(uris.get(0))) {
      cropView.setImageBitmap(android.graphics.BitmapFactory.decodeStream(in));
    } catch (java.io.IOException e) {
    }
  }
}
