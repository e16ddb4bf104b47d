/*
 * Wraps one View passed at construction.
 */
package request;

import android.view.View;

public class ViewAdapter {
  public final View view;

  public ViewAdapter(View view) {
    this.view = view;
  }
}
