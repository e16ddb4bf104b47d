// Stand-in for Material MaterialTimePicker: a DialogFragment
package com.google.android.material.timepicker;

import androidx.fragment.app.DialogFragment;

public class MaterialTimePicker extends DialogFragment {
  public static void a(MaterialTimePicker picker) { picker.dismiss(); }
}
