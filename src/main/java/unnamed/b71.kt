package unnamed

/** Result and job checks under short names. */
object b71 {
    /** Throws the exception of a failed result (ResultChecks.throwOnFailure). */
    @JvmStatic
    fun E(result: Any?) = ResultChecks.throwOnFailure(result)

    /** Whether the Job of context is active; a context without a Job counts as active. */
    @JvmStatic
    fun x(context: CoroutineContext): Boolean = (context.get(Job.KEY) as Job?)?.isActive ?: true
}
