// Stand-in for AndroidX ComponentDialog: back press falls back to Dialog's
package androidx.activity;

import android.app.Dialog;
import android.content.Context;

public class ComponentDialog extends Dialog {
  public ComponentDialog(Context context, int theme) { super(context, theme); }
  public static void a(ComponentDialog d) { d.onBackPressed(); }
}
