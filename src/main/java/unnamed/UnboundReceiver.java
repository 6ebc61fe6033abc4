package unnamed;

/** The receiver of a reference that is not bound to one. */
public final class UnboundReceiver {
  public static final UnboundReceiver INSTANCE = new UnboundReceiver();

  private UnboundReceiver() {}
}
