/*
 * An abstract continuation holding an optional completion continuation; subclasses must implement
 * releaseIntercepted.
 */
package coroutines

import kotlin.coroutines.Continuation

abstract class BaseContinuationImpl(val completion: Continuation<Any?>?) : Continuation<Any?> {
  abstract fun releaseIntercepted()
}
