// Stand-in for AndroidX Window Extensions Predicate
package androidx.window.extensions.core.util.function;

public interface Predicate<T> {
  boolean test(T t);
}
