// Stand-in for AndroidX SplitPlaceholderRule: matched by component
package androidx.window.embedding;

import android.content.ComponentName;
import java.util.Set;

public class SplitPlaceholderRule {
  public final Set<ComponentName> filters;
  public SplitPlaceholderRule(Set<ComponentName> filters) { this.filters = filters; }
}
