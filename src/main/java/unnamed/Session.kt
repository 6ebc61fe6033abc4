package unnamed

/** A session; previousJob is the job of the session it replaces, or null. */
class Session(@JvmField val previousJob: Job?)
