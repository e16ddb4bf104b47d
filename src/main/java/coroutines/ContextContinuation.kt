/*
 * Continuation base that holds a coroutine context and caches its intercepted form. The context
 * comes from the constructor or from the completion; intercepted() asks the context's interceptor
 * once, and releaseIntercepted() returns that result to the interceptor and leaves
 * CompletedContinuation in the cache.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

abstract class ContextContinuation : BaseContinuationImpl {
    /**
     * A null completion leaves the context null, so reading context afterwards throws.
     */
    constructor(completion: Continuation<Any?>?) : this(completion, completion?.context) {
    }

    constructor(completion: Continuation<Any?>?, context: CoroutineContext?) : super(completion) {
        this._context = context
    }

    private val _context: CoroutineContext?
    override val context: CoroutineContext
        get() = _context!!

    @Transient
    private var intercepted: Continuation<Any?>? = null
    /**
     * Computed once and cached. If the context has no ContinuationInterceptor element, or it returns null, the
     * continuation itself is cached.
     */
    fun intercepted(): Continuation<Any?> =
        intercepted
            ?: (context[ContinuationInterceptor]?.interceptContinuation(
                this
            )
                ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        if (intercepted != null && intercepted !== this)
            context[ContinuationInterceptor]!!.releaseInterceptedContinuation(intercepted)
        // With the cache non-null, later intercepted() calls return this marker instead of
        // intercepting again.
        this.intercepted = CompletedContinuation
    }
}
