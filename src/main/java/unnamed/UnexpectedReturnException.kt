package unnamed

/** Thrown where a call that never returns normally did return. */
class UnexpectedReturnException : RuntimeException()
