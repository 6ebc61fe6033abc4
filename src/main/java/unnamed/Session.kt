package unnamed

/** A session; v is the job of the session it replaces, or null. */
class Session(@JvmField val v: Job?)
