package unnamed

/** Unit under its short name. */
object sp2 {
    @JvmField
    val a: Unit = Unit.INSTANCE
}
