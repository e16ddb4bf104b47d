/*
 * Null-safe list check: false for a null or empty list, true otherwise.
 */
package app.core;

import java.util.List;

public final class SettingsStore {
  public static boolean isNotEmpty(List list) {
    return list != null && !list.isEmpty();
  }
}
