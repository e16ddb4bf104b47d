package frame;

import com.widgetbox.lib.framewidget.AddImageView;
import java.util.ArrayList;

/** After the capture: edit mode comes back on every image slot, then the save callback runs. */
public class ViewUpdateTask implements Runnable {
    final Runnable callback;
    final ArrayList<?> items;

    public ViewUpdateTask(int kind, Runnable callback, ArrayList<?> items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void run() {
        for (Object o : items) {
            AddImageView v = (AddImageView) o;
            v.editMode = true;
            v.invalidate();
        }
        callback.run();
    }
}
