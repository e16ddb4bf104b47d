// Stand-in for AndroidX ComponentActivity: base of FragmentActivity
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {
  public void invalidateMenu() { invalidateOptionsMenu(); }
}
