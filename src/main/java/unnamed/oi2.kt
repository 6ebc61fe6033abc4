package unnamed

/** A session; v is the job of the session it replaces, or null. */
class oi2(@JvmField val v: Job?)
