package b9

interface d<in T> {
  val context: j_2
}
