/*
 * Treats a CancelledError from a child as handled without cancelling this job; other causes go to
 * cancelImpl.
 */
package unnamed;

public final class CancellationAwareJob extends ScopedJob {
    public CancellationAwareJob(Continuation continuation, JobContext context) {
        super(continuation, context);
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return cause instanceof CancelledError ? true : cancelImpl(cause);
    }
}
