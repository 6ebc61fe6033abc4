package unnamed;

/** Makes its node selectable: a click on the node runs the state's onClick. */
public record SelectionModifierElement(SelectableState state) implements Modifier {
  public void click() {
    state.onClick().compute();
  }
}
