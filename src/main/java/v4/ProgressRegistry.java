/*
 * Process-wide, thread-safe map from string keys to progress listeners.
 */
package v4;
import java.util.*;
import java.util.concurrent.*;
public class ProgressRegistry {
  public static final Map<String, ProgressListener> listeners = new ConcurrentHashMap<>();
}
