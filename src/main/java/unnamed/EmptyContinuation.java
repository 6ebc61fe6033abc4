/*
 * Continuation with two shared instances chosen by kind. ALREADY_COMPLETE (kind 0) throws
 * IllegalStateException from getContext and resumeWith, while EMPTY (kind 1) runs in EmptyContext
 * and ignores any result. Any kind other than 0 behaves like EMPTY, and toString gives the
 * completion message only for kind 0.
 */
package unnamed;

public final class EmptyContinuation implements Continuation {
  public static final EmptyContinuation ALREADY_COMPLETE = new EmptyContinuation(0);
  public static final EmptyContinuation EMPTY = new EmptyContinuation(1);
  public final int kind;

  public EmptyContinuation(int kind) {
    this.kind = kind;
  }

  private void ignoreResult(Object result) {
  }

  @Override
  public final CoroutineContext getContext() {
    switch (kind) {
      case 0:
        throw new IllegalStateException("This continuation is already complete");
      default:
        return EmptyContext.INSTANCE;
    }
  }

  @Override
  public final void resumeWith(Object result) {
    switch (kind) {
      case 0:
        throw new IllegalStateException("This continuation is already complete");
      default:
        return;
    }
  }

  @Override
  public String toString() {
    switch (kind) {
      case 0:
        return "This continuation is already complete";
      default:
        return super.toString();
    }
  }
}
