// Stand-in for AndroidX ActivityRule: matched by component
package androidx.window.embedding;

import android.content.ComponentName;
import java.util.Set;

public class ActivityRule {
  public final Set<ComponentName> filters;
  public ActivityRule(Set<ComponentName> filters) { this.filters = filters; }
}
