/*
 * Coroutine node tied to a Job, which must be assigned to job before use. It always reports itself
 * active with no list, dispose removes it from its job, and its parent is that job. getJob, and
 * through it dispose, getParent and toString, throws if job was never set.
 */
package unnamed;

public abstract class JobBackedCoroutine extends CoroutineBase implements DisposableHandle, Completable {
  public Job job;

  public abstract void onCancelled(Throwable cause);

  public abstract boolean shouldRun();

  @Override
  public final boolean isActive() {
    return true;
  }

  @Override
  public final NodeList getList() {
    return null;
  }

  @Override
  public final void dispose() {
    getJob().removeNode(this);
  }

  public ParentJob getParent() {
    return getJob();
  }

  public final Job getJob() {
    Job job = this.job;
    if (job == null) {
      Intrinsics.throwUninitializedPropertyAccessException("job");
      throw null;
    }
    return job;
  }

  @Override
  public final String toString() {
    return getClass().getSimpleName() + '@' + DebugStrings.hexAddress(this) + "[job@" + DebugStrings.hexAddress(getJob()) + ']';
  }
}
