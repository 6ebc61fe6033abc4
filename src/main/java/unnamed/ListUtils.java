/*
 * Small list helpers: the last element, a copy as an ArrayList, and boxed characters unboxed into
 * a char array.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.NoSuchElementException;

/** List helpers. */
public final class ListUtils {
  private ListUtils() {}

  public static <T> T last(List<T> list) {
    // Throws rather than returning null, so an empty list can't be confused with a null last
    // element.
    if (list.isEmpty()) {
      throw new NoSuchElementException("List is empty.");
    }
    return list.get(list.size() - 1);
  }

  public static <T> List<T> toList(Collection<T> items) {
    return new ArrayList<>(items);
  }

  public static char[] toCharArray(Collection<Character> chars) {
    char[] result = new char[chars.size()];
    int i = 0;
    for (Character c : chars) {
      // Unboxing throws NullPointerException on a null element.
      result[i++] = c;
    }
    return result;
  }
}
