package unnamed;

/** The value of a StateHolder's state: describes the current entry. */
public class StateValue {
  public final StateInfo info;

  public StateValue(StateInfo info) {
    this.info = info;
  }
}
