package unnamed;

/** The interaction sent when a node loses the focus that focus (an OverlayState) stood for. */
public final class OverlayStateWrapper {
  public final OverlayState focus;

  public OverlayStateWrapper(OverlayState focus) {
    this.focus = focus;
  }
}
