package unnamed;

/** Describes one entry by its id. */
public class StateInfo {
  public final Identifier id;

  public StateInfo(Identifier id) {
    this.id = id;
  }
}
