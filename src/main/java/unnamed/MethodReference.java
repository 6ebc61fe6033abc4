package unnamed;

/** A bound reference to a method without arguments; kind picks the method. */
public final class MethodReference extends FunctionReferenceBase implements Computable {
  public final int kind;

  public MethodReference(int arity, Object receiver, Class ownerClass, String name, String signature, int flags, int extraFlags, int kind) {
    super(arity, receiver, ownerClass, name, signature, flags, extraFlags);
    this.kind = kind;
  }

  @Override
  public Object compute() {
    switch (kind) {
      case 6: {
        // NodeInvalidator.invalidateNodes: the queued nodes are handled and a new pass may be queued
        NodeInvalidator invalidator = (NodeInvalidator) receiver;
        invalidator.pendingNodes.clear();
        invalidator.dirtyNodes.clear();
        invalidator.invalidationScheduled = false;
        return Unit.INSTANCE;
      }
      case 9:
        ((BackDispatcher) receiver).updateEnabledCallbacks();
        return Unit.INSTANCE;
      default:
        throw new IllegalStateException("No method for kind " + kind);
    }
  }
}
