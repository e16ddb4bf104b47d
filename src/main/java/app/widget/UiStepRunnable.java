/*
 * Runnable whose kind picks one of two UI steps: kind 4 refreshes a style list, and every other
 * kind finishes a FrameEditActivity. Both steps change views, so it has to run on the UI thread.
 */
package app.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.widgetbox.lib.framewidget.FrameEditActivity;
import app.widget.compose.RefreshRunnable;
import com.model.creative.launcher.R;
import java.util.ArrayList;

public class UiStepRunnable implements Runnable {
    public final int kind;
    public final Object target, data;

    public UiStepRunnable(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // shows the built-in styles until the remote config replaces them
            RecyclerView rv = (RecyclerView) target;
            // The loading view is looked up in the RecyclerView's parent, so the list must already
            // sit under a view that holds cw_loading; data must be an ArrayList.
            new RefreshRunnable((ArrayList) data, rv, ((View) rv.getParent()).findViewById(R.id.cw_loading)).run();
        } else {
            // the frame is saved: hide the overlay and hand the saved PNG back
            FrameEditActivity act = (FrameEditActivity) target;
            act.getBinding().savingLayout.setVisibility(View.GONE);
            // image_path is the absolute path of the preview's image in the app's private files
            // folder, as given by getFileStreamPath.
            act.setResult(Activity.RESULT_OK, new Intent().putExtra("image_path", act.getFileStreamPath(act.getPreviewView().imageName).getPath()));
            // setResult comes before finish so the caller receives this result.
            act.finish();
        }
    }
}
