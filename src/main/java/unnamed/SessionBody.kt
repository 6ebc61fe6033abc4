package unnamed

/** The body of a session: a runs block with the session. */
class SessionBody(@JvmField val block: Invokable2) {
    fun a(session: Session, continuation: Continuation): Any? = block.invoke(session, continuation)
}
