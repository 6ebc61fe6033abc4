package unnamed;

/** A state and the id of the entry it is meant to show. */
public class StateHolder {
  public final Identifier targetId;
  public final StateSource state;

  public StateHolder(Identifier targetId, StateSource state) {
    this.targetId = targetId;
    this.state = state;
  }
}
