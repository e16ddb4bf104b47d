package helper;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

public class ActivityHelper {
  // Lets the input method drop its hold on the destroyed activity's window.
  public static void onActivityDestroyed(Activity activity) {
    InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
    if (imm != null) imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
  }
}
