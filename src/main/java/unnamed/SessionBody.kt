package unnamed

/** The body of a session: run runs block with the session. */
class SessionBody(@JvmField val block: Invokable2) {
    fun run(session: Session, continuation: Continuation): Any? = block.invoke(session, continuation)
}
