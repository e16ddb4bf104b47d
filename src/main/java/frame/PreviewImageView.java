/*
 * A FrameLayout that creates one full-size child frame with id frame_preview_content, where
 * FrameEditActivity adds image slots; collectImageViews finds those slots anywhere below a group.
 */
package frame;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.model.creative.launcher.R;
import com.widgetbox.lib.framewidget.AddImageView;
import java.util.ArrayList;

/** The frame being edited; its content view is what gets saved as the frame image. */
public class PreviewImageView extends FrameLayout {
    public Context appContext;
    public String imageName, imagePath;
    public FrameItem frameItem = new FrameItem();

    public PreviewImageView(Context c, AttributeSet a) {
        super(c, a);
        // The application context is kept, so this field does not hold on to the activity.
        appContext = c.getApplicationContext();
        FrameLayout content = new FrameLayout(c);
        content.setId(R.id.frame_preview_content);
        addView(content, -1, -1);
    }

    /**
     * Searches depth-first in child order: for a group holding A and then a subgroup holding B,
     * out receives A and then B.
     */
    public static void collectImageViews(ArrayList<AddImageView> out, ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof AddImageView) out.add((AddImageView) v);
            else if (v instanceof ViewGroup) collectImageViews(out, (ViewGroup) v);
        }
    }
}
