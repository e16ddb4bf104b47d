/*
 * A button whose clicks go to ActionClickListener with code 3; openPicker starts
 * VideoSelectorActivity for a result with the given request code.
 */
package com.videoclip;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import app.clicks.ActionClickListener;
import com.gallery.imageselector.VideoSelectorActivity;
import java.util.ArrayList;
public class MainActivity extends Activity {
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    Button pick = new Button(this);
    pick.setText("Pick a video");
    pick.setOnClickListener(new ActionClickListener(this, 3));
    setContentView(pick);
  }
  public void openPicker(int requestCode) { startActivityForResult(new Intent(this, VideoSelectorActivity.class), requestCode); }
  // the first picked video opens in the clip editor
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A result with no intent gives null videos, so nothing opens.
    ArrayList<Uri> videos = data == null ? null : data.getParcelableArrayListExtra("videos");
    // requestCode is not checked, so any OK result carrying videos is handled.
    if (resultCode == RESULT_OK && videos != null && !videos.isEmpty())
      startActivity(new Intent(this, VideoClipActivity.class).setData(videos.get(0)));
  }
}
