package unnamed

/** The body of a session: a runs block with the session. */
class ii2(@JvmField val block: Invokable2) {
    fun a(session: oi2, continuation: Continuation): Any? = block.invoke(session, continuation)
}
