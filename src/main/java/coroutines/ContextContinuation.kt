package coroutines

import b9.d
import b9.e
import b9.j_2
import coroutines.a_2
import coroutines.b_2

abstract class ContextContinuation : a_2 {
    constructor(completion: d<Any?>?) : this(completion, completion?.context) {
    }

    constructor(completion: d<Any?>?, context: j_2?) : super(completion) {
        this._context = context
    }

    private val _context: j_2?
    override val context: j_2
        get() = _context!!

    @Transient
    private var intercepted: d<Any?>? = null
    /**
     * Computed once and cached. If the context has no e element, or it returns null, the
     * continuation itself is cached.
     */
    fun intercepted(): d<Any?> =
        intercepted
            ?: (context[e]?.interceptContinuation(
                this
            )
                ?: this)
                .also { intercepted = it }

    override fun releaseIntercepted() {
        val intercepted = intercepted
        // No release is needed when interception returned this continuation itself.
        if (intercepted != null && intercepted !== this)
            context[e]!!.releaseInterceptedContinuation(intercepted)
        this.intercepted = b_2.a
    }
}
