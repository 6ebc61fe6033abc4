package unnamed

/** The body of a session: a runs block with the session. */
class ii2(@JvmField val block: qm0) {
    fun a(session: oi2, continuation: Continuation): Any? = block.g(session, continuation)
}
