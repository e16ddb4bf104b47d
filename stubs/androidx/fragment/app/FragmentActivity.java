// Stand-in for AndroidX FragmentActivity: hosts fragments
package androidx.fragment.app;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
  private final FragmentManager fragments = new FragmentManager(this);
  public FragmentManager getSupportFragmentManager() { return fragments; }
  @Override protected void onResume() { super.onResume(); fragments.setResumed(true); }
  @Override protected void onPause() { super.onPause(); fragments.setResumed(false); }
  @Override protected void onDestroy() { super.onDestroy(); fragments.destroy(); }
}
