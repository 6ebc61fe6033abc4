package unnamed;

import java.util.ArrayList;

/** The source through which an item's interactions are sent. */
public class ElementContainer {
  /** The interactions sent so far, in order. */
  public final ArrayList<Object> interactions = new ArrayList<>();

  public void emit(Object interaction) {
    interactions.add(interaction);
  }
}
