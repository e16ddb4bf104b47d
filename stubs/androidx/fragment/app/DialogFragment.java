// Stand-in for AndroidX DialogFragment: its view shown in a Dialog
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

public class DialogFragment extends Fragment {
  private Dialog dialog;
  public Dialog onCreateDialog(Bundle savedInstanceState) { return new Dialog(requireContext()); }
  /**
   * This stub ignores the tag, unlike AndroidX, which records it with the fragment.
   */
  public void show(FragmentManager manager, String tag) { manager.beginTransaction().add(0, this).commit(); }
  public void dismiss() { if (dialog != null) dialog.dismiss(); }
  public Dialog getDialog() {
    if (dialog == null && host != null) {
      dialog = onCreateDialog(null);
      dialog.setOnDismissListener(d -> manager.remove(this));
    }
    return dialog;
  }
  @Override public void onStart() { getDialog().show(); }
  @Override void place(ViewGroup container, View v) { getDialog().setContentView(v); }
  @Override
  void detach() {
    dismiss();
    dialog = null;
    super.detach();
  }
}
