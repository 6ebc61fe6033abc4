package unnamed;

import java.util.ArrayList;

/** A list of objects, with a starting capacity. */
public final class ObjectList extends ArrayList<Object> {
  public ObjectList(int capacity) {
    super(capacity);
  }
}
