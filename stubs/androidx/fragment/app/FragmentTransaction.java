// Stand-in for AndroidX FragmentTransaction: ops run on commit
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
  private final FragmentManager manager;
  private final List<Runnable> ops = new ArrayList<>();
  FragmentTransaction(FragmentManager manager) { this.manager = manager; }
  public FragmentTransaction add(int containerId, Fragment f) { ops.add(() -> manager.add(containerId, f)); return this; }
  public FragmentTransaction remove(Fragment f) { ops.add(() -> manager.remove(f)); return this; }
  public FragmentTransaction replace(int containerId, Fragment f) {
    ops.add(() -> {
      for (Fragment old : new ArrayList<>(manager.fragments)) if (old.in(manager.activity.findViewById(containerId))) manager.remove(old);
      manager.add(containerId, f);
    });
    return this;
  }
  /**
   * This stub runs every operation at once and returns their count; AndroidX schedules them and
   * returns a back-stack id.
   */
  public int commit() {
    ops.forEach(Runnable::run);
    return ops.size();
  }
}
