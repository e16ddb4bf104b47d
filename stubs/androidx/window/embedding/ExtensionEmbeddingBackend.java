// Stand-in for AndroidX ExtensionEmbeddingBackend: split listeners
package androidx.window.embedding;

import java.util.List;
import java.util.function.Consumer;

public class ExtensionEmbeddingBackend {
  public static class SplitListenerWrapper {
    private final Consumer<List<SplitInfo>> callback;
    public SplitListenerWrapper(Consumer<List<SplitInfo>> callback) { this.callback = callback; }
    public static void a(SplitListenerWrapper wrapper, List<SplitInfo> splits) { wrapper.callback.accept(splits); }
  }
}
