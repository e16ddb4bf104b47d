/*
 * Builds a top bar with Close and Save buttons over a PreviewImageView that fills the rest of the
 * screen. The decoded image goes into the preview's content frame, and a hidden, centred text view
 * lies on top of everything. The bars, binding and preview are exposed through three getters.
 */
package com.widgetbox.lib.framewidget;
import android.app.Activity;
import android.os.Bundle;
import android.view.*;
import android.widget.*;
import androidx.core.view.ViewCompat;
import androidx.window.embedding.ListenerAdapter;
import com.model.creative.launcher.R;
import com.model.creative.launcher.hide.HideViewClickListener;
import com.model.creative.widget.flip.FlipViewClickListener;
import frame.PreviewImageView;
// Frames the image given as "image_path"; Save renders the frame, Close leaves.
public class FrameEditActivity extends Activity {
  Bars bars;
  FrameEditBinding binding;
  PreviewImageView preview;
  protected void onCreate(Bundle saved) {
    super.onCreate(saved);
    LinearLayout col = new LinearLayout(this), top = new LinearLayout(this);
    col.setOrientation(LinearLayout.VERTICAL);
    Button close = new Button(this), save = new Button(this);
    close.setText("Close");
    close.setOnClickListener(new FlipViewClickListener(this, 4));
    save.setText("Save");
    save.setOnClickListener(new HideViewClickListener(this, 4));
    top.addView(close);
    top.addView(save);
    col.addView(top, -1, -2);
    // preview is assigned inside this call, which must come before the next line reads it.
    col.addView(preview = new PreviewImageView(this, null), new LinearLayout.LayoutParams(-1, 0, 1));
    // The path is stored on the preview even when the extra is missing.
    String path = preview.imagePath = getIntent().getStringExtra("image_path");
    if (path != null) {
      AddImageView image = new AddImageView(this);
      // The frame_preview_content frame is created by the PreviewImageView constructor, so the
      // lookup finds it; a missing path adds no image view at all.
      image.setImageBitmap(android.graphics.BitmapFactory.decodeFile(path));
      ((ViewGroup) preview.findViewById(R.id.frame_preview_content)).addView(image);
    }
    TextView saving = new TextView(this);
    saving.setVisibility(View.GONE);
    FrameLayout root = new FrameLayout(this);
    root.addView(col);
    root.addView(saving, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
    bars = new Bars(top);
    // The same hidden TextView serves as both the saving layout and its text.
    binding = new FrameEditBinding(saving, saving);
    ViewCompat.setOnApplyWindowInsetsListener(root, new ListenerAdapter(this, 0));
    setContentView(root);
  }
  public Bars requireBinding() { return bars; }
  public FrameEditBinding getBinding() { return binding; }
  public PreviewImageView getPreviewView() { return preview; }
  public static class Bars {
    public final View topBar;
    Bars(View topBar) { this.topBar = topBar; }
  }
}
