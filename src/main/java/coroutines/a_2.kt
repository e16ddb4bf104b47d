package coroutines

import b9.d

abstract class a_2(val completion: d<Any?>?) : d<Any?> {
  abstract fun releaseIntercepted()
}
