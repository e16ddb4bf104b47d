package b9

interface j_2 {
  operator fun <E : Element> get(key: Key<E>): E?

  interface Key<E : Element>

  interface Element : j_2 {
    val key: Key<*>

    @Suppress("UNCHECKED_CAST")
    override fun <E : Element> get(key: Key<E>): E? = if (this.key == key) this as E else null
  }
}
