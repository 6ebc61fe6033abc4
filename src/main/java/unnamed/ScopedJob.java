package unnamed;

/** A job that resumes continuation with its result (or failure) when it completes. */
public class ScopedJob extends Job {
  public final Continuation continuation;

  public ScopedJob(Continuation continuation, JobContext context) {
    super((Job) context.get(Job.KEY));
    this.continuation = continuation;
    deferred.invokeOnCompletion(cause -> {
      continuation.resumeWith(cause == null ? deferred.getCompleted() : new ResultFailure(cause));
      return kotlin.Unit.INSTANCE;
    });
  }
}
