/*
 * Adds to ObjectVector an insert of a whole list at index, shifting later elements up by the
 * list's size.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/** An ObjectVector that also takes a list at a position. */
public final class NodeStack extends ObjectVector {
  public NodeStack(Object[] content) {
    super(content);
  }

  public void addAll(int index, List<?> items) {
    int count = items.size();
    if (size + count > content.length) {
      // Capacity doubles, or grows to exactly size plus count when doubling is too small; for
      // example, size 3 plus 10 items in capacity 4 gives 13.
      content = Arrays.copyOf(content, Math.max(size + count, content.length * 2));
    }
    System.arraycopy(content, index, content, index + count, size - index);
    for (int i = 0; i < count; i++) {
      content[index + i] = items.get(i);
    }
    size += count;
  }
}
