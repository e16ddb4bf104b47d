/*
 * Keeps a content view and posts a MultiTaskRunnable of kind 8 to it at construction.
 */
package p7;
import android.view.*;
import app.dispatch.MultiTaskRunnable;
public class ViewHolder {
  public final View contentView;
  public ViewHolder(View contentView) {
    this.contentView = contentView;
    contentView.post(new MultiTaskRunnable(this, 8));
  }
}
