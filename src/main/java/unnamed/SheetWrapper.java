package unnamed;

/** The state a ModalSheet shows. */
public final class SheetWrapper {
  public final SheetStateHolder state;

  public SheetWrapper(SheetStateHolder state) {
    this.state = state;
  }
}
