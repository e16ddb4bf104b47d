package coroutines

import b9.d
import b9.j_2

object b_2 : d<Any?> {
  @JvmField
  val a: d<Any?> = this

  override val context: j_2
    get() = error("This continuation is already complete")
}
