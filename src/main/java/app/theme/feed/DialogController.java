package app.theme.feed;
import android.app.Dialog;
public class DialogController {
  final Dialog dialog;
  public DialogController(Dialog dialog) { this.dialog = dialog; }
  // 2 closes the dialog, any other action shows it
  public void onAction(int action) { if (action == 2) dialog.dismiss(); else dialog.show(); }
}
