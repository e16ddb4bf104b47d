// Stand-in for AndroidX ComputableLiveData: value recomputed on refresh
package androidx.lifecycle;

public abstract class ComputableLiveData<T> {
  private volatile T value;
  protected abstract T compute();
  public T getValue() { return value; }
  @SuppressWarnings("unchecked")
  public static void a(ComputableLiveData data) { data.value = data.compute(); }
}
