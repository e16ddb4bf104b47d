// Stand-in for AndroidX SplitInfo
package androidx.window.embedding;

public class SplitInfo {
}
