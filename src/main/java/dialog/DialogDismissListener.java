/*
 * Dismisses the dialog, whichever button is clicked.
 */
package dialog;
import android.content.*;
public class DialogDismissListener implements DialogInterface.OnClickListener {
  @Override public void onClick(DialogInterface d, int which) { d.dismiss(); }
}
