package unnamed;

/**
 * A focusable node. Its focus changes arrive through SettingsChangeListener kind 0: while focused
 * it runs onFrozen in its scope, holds its container's handle, tells its bounds observer and sends
 * focus interactions to overlayNode.
 */
public class FreezeController extends OwnerWrapper implements SemanticsNodeHolder {
  public ToggleListener listener;
  /** The container around the node, as RunnableAction reads it. */
  public FreezeHandle container;
  public FreezeHandle handle;
  public ProfileHolder profileHolder;
  public ToggleListener boundsObserver;
  /** What focusing runs in the node's scope, such as bringing it into view. */
  public Computable onFrozen;
  public ElementContainer overlayNode;
  public OverlayState overlayState;
  private Job job;

  /** A scope whose Job lives as long as the node. */
  public CoroutineScope coroutineScope() {
    if (job == null) {
      job = new Job(null);
    }
    Job scopeJob = job;
    return () -> scopeJob;
  }

  /** Tells the bounds observer that the node's focus changed. */
  public void update() {
    if (boundsObserver != null) {
      boundsObserver.invoke(this);
    }
  }

  public void applyState(ElementContainer node, Object interaction) {
    node.emit(interaction);
  }

  // Nothing is kept from the node's semantics, so there is nothing to read again.
  @Override
  public void flush() {}
}
