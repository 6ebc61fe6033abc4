/*
 * A growable array; only the first size slots of content hold elements.
 */
package unnamed;

import java.util.Arrays;

/** A growable array whose backing content and size are read directly. */
public class ObjectVector {
  public Object[] content;
  public int size;

  public ObjectVector(Object[] content) {
    this.content = content;
  }

  public void add(Object value) {
    if (size == content.length) {
      // A full array doubles, but never to fewer than 16 slots, so an empty one starts at 16.
      content = Arrays.copyOf(content, Math.max(16, size * 2));
    }
    content[size++] = value;
  }

  public Object removeAt(int index) {
    Object removed = content[index];
    System.arraycopy(content, index + 1, content, index, size - index - 1);
    // Nulls the freed last slot so it keeps no stale reference.
    content[--size] = null;
    return removed;
  }
}
