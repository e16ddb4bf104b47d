// Stand-in for Material BottomSheetDialogFragment: full width at the bottom
package com.google.android.material.bottomsheet;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import androidx.fragment.app.DialogFragment;

/**
 * No dragging or swipe-down dismissal here, unlike Material's bottom sheet.
 */
public class BottomSheetDialogFragment extends DialogFragment {
  @Override
  public void onStart() {
    super.onStart();
    Window w = getDialog().getWindow();
    w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    w.setGravity(Gravity.BOTTOM);
  }
}
