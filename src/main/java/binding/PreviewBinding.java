/*
 * Holds a preview's root layout and its apply-progress view.
 */
package binding;

import android.view.View;

public class PreviewBinding {
    public final View rootLayout, applyProgress;

    public PreviewBinding(View rootLayout, View applyProgress) {
        this.rootLayout = rootLayout;
        this.applyProgress = applyProgress;
    }
}
