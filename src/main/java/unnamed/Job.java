package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.SupervisorKt;

/**
 * A job as a context element. Its state, result and parent link are kept by a kotlinx
 * CompletableDeferred; completion nodes are registered on it. A child hangs from its parent through
 * a kotlinx supervisor, so the parent's cancellation reaches the child and the parent completes
 * after it, while the child's cancellation cause goes to the parent's childCancelled, which decides.
 */
public class Job extends ContextElement implements JobContext, ParentJob, Completable {
  public static final unnamed.Key KEY = new unnamed.Key() {};

  public final CompletableDeferred<Object> deferred;
  public final NodeList list = new NodeList();

  public Job(Job parent) {
    super(KEY);
    CompletableJob link = parent == null ? null : SupervisorKt.SupervisorJob(parent.deferred);
    deferred = CompletableDeferredKt.CompletableDeferred(link);
    if (parent != null) {
      link.complete(); // completes with the child
      deferred.invokeOnCompletion(true, true, cause -> {
        if (cause != null) {
          parent.childCancelled(cause);
        }
        return kotlin.Unit.INSTANCE;
      });
    }
  }

  @Override
  public boolean isActive() {
    return deferred.isActive();
  }

  public final boolean isCancelled() {
    return deferred.isCancelled();
  }

  public final boolean isCompleted() {
    return deferred.isCompleted();
  }

  @Override
  public final NodeList getList() {
    return list;
  }

  /** Completes with result: a value, or a ResultFailure whose exception fails the job. */
  public final boolean complete(Object result) {
    return result instanceof ResultFailure
        ? deferred.completeExceptionally(((ResultFailure) result).exception)
        : deferred.complete(result);
  }

  /** Cancels this job with cause, also while it waits for its children; true when the job is (now) cancelled. */
  public final boolean cancelImpl(Throwable cause) {
    return ((JobSupport) deferred).cancelCoroutine(cause) || deferred.isCancelled();
  }

  /** A child's cancellation leaves this job running; any other cause cancels it. */
  @Override
  public boolean childCancelled(Throwable cause) {
    return cause instanceof CancellationException || cancelImpl(cause);
  }

  /** Makes node a completion node of this job and returns it as its handle. */
  public final DisposableHandle invokeOnCompletion(JobBackedCoroutine node) {
    node.job = this;
    kotlinx.coroutines.DisposableHandle handle = deferred.invokeOnCompletion(node.shouldRun(), true, cause -> {
      list.remove(node);
      node.onCancelled(cause);
      return kotlin.Unit.INSTANCE;
    });
    if (!deferred.isCompleted()) {
      list.put(node, handle);
    }
    return node;
  }

  public final void removeNode(CoroutineBase node) {
    kotlinx.coroutines.DisposableHandle handle = list.remove(node);
    if (handle != null) {
      handle.dispose();
    }
  }
}
