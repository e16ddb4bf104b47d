// Stand-in for AndroidX FragmentManager: adds/removes fragments, passes resume/pause on
package androidx.fragment.app;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
  final Activity activity;
  final List<Fragment> fragments = new ArrayList<>();
  boolean resumed;
  public FragmentManager(Activity activity) { this.activity = activity; }
  public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }
  void add(int containerId, Fragment f) {
    fragments.add(f);
    f.attach(this, containerId == 0 ? null : activity.findViewById(containerId));
  }
  void remove(Fragment f) { if (fragments.remove(f)) f.detach(); }
  void setResumed(boolean r) {
    resumed = r;
    for (Fragment f : new ArrayList<>(fragments)) if (r) f.onResume(); else f.onPause();
  }
  void destroy() { for (Fragment f : new ArrayList<>(fragments)) remove(f); }
}
