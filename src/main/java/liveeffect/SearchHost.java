/*
 * Keeps the Context given at construction in a public final field.
 */
package liveeffect;

import android.content.Context;

public class SearchHost {
    public final Context context;

    public SearchHost(Context context) {
        this.context = context;
    }
}
