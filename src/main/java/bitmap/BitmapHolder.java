/*
 * VideoComposer listener whose finish callback hides a VideoClipActivity's loading views, then
 * either returns the output path and closes the activity or shows a failure toast.
 */
package bitmap;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.videoclip.VideoClipActivity;
import composer.VideoComposer;
import ui.UiUtils;

/** Kind 13: a value slot. Kind 8: the composer's filter. Kind 11: the composer's listener for a VideoClipActivity. */
public class BitmapHolder implements VideoComposer.Listener {
    public final int kind;
    public final Object target;
    /**
     * value is public and mutable and starts as null.
     */
    public Object value;

    public BitmapHolder(int kind) {
        this(null, kind);
    }

    public BitmapHolder(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onFinished(boolean ok) {
        VideoClipActivity a = (VideoClipActivity) target;
        // The UI changes are posted with runOnUiThread, so onFinished can be called from a worker
        // thread.
        a.runOnUiThread(() -> {
            a.getBinding().loadingMask.setVisibility(View.GONE);
            a.getBinding().loadingView.setVisibility(View.GONE);
            if (ok) {
                // setResult comes before finish so the caller receives video_path.
                a.setResult(Activity.RESULT_OK, new Intent().putExtra("video_path", a.getOutputPath()));
                a.finish();
            } else UiUtils.showToast(a, "Clip failed");
        });
    }
}
