package b9

interface e : j_2.Element {
  companion object Key : j_2.Key<e>

  override val key: j_2.Key<*> get() = Key

  fun <T> interceptContinuation(continuation: d<T>): d<T>

  fun releaseInterceptedContinuation(continuation: d<*>)
}
