// Stand-in for AndroidX EmbeddingAdapter: rule matches intent
package androidx.window.embedding;

import android.content.ComponentName;
import android.content.Intent;
import java.util.Set;

public class EmbeddingAdapter {
  public static boolean i(SplitPlaceholderRule rule, Intent intent) { return matches(rule.filters, intent); }
  public static boolean c(ActivityRule rule, Intent intent) { return matches(rule.filters, intent); }
  /**
   * Only an exact component match counts here; AndroidX filters also allow wildcards.
   */
  private static boolean matches(Set<ComponentName> filters, Intent intent) { return intent != null && filters.contains(intent.getComponent()); }
}
