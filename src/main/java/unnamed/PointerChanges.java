/*
 * Keeps pointer changes in two parallel arrays, so put and get search linearly by id and entries
 * keep the order they were first added.
 */
package unnamed;

import java.util.Arrays;

/** Pointer changes by pointer id, in the order added. */
public final class PointerChanges {
  public long[] ids = new long[4];
  public Object[] changes = new Object[4];
  public int count;

  public void put(long id, Object change) {
    for (int i = 0; i < count; i++) {
      if (ids[i] == id) {
        changes[i] = change;
        return;
      }
    }
    // When full, both arrays double together (4 to 8), so ids and changes stay aligned.
    if (count == ids.length) {
      ids = Arrays.copyOf(ids, count * 2);
      changes = Arrays.copyOf(changes, count * 2);
    }
    ids[count] = id;
    changes[count++] = change;
  }

  public Object get(long id) {
    for (int i = 0; i < count; i++) {
      if (ids[i] == id) {
        return changes[i];
      }
    }
    return null;
  }
}
