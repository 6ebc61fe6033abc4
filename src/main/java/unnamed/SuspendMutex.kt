package unnamed

/**
 * A mutex for suspend lambdas of this package: lock(continuation) takes it, suspending while another
 * holder has it; unlock(owner) releases it, handing it to the longest waiter.
 */
open class SuspendMutex {
    private var locked = false
    private val waiters = ArrayDeque<Continuation>()

    fun lock(continuation: Continuation): Any? {
        synchronized(this) {
            if (!locked) {
                locked = true
                return Unit.INSTANCE
            }
            waiters.addLast(continuation)
        }
        return CoroutineSingletons.COROUTINE_SUSPENDED
    }

    fun unlock(owner: Any?) {
        val next = synchronized(this) {
            check(locked) { "This mutex is not locked" }
            waiters.removeFirstOrNull().also { if (it == null) locked = false }
        }
        next?.resumeWith(Unit.INSTANCE)
    }
}
