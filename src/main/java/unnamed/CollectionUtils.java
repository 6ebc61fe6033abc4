package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CollectionUtils {
  private CollectionUtils() {}

  /** A new list of items in comparator's order; equal items keep their order. */
  public static List sortedWith(Iterable items, Comparator comparator) {
    ArrayList list = new ArrayList();
    items.forEach(list::add);
    list.sort(comparator);
    return list;
  }
}
