package unnamed;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * The result of a Myers diff: the matching diagonals, and per old and new item its partner (moves
 * included) and whether its contents changed. dispatchUpdatesTo replays it as edits of the old
 * list.
 */
public final class DiffOutcome {
  /** Receives the edits that turn the old list into the new one, in the order they apply. */
  public interface Updates {
    void onInserted(int position, int count);

    void onRemoved(int position, int count);

    void onMoved(int fromPosition, int toPosition);

    void onChanged(int position, int count);
  }

  // Status of an item: low bits say how it matched, the rest is the partner's position
  private static final int NOT_CHANGED = 1;
  private static final int CHANGED = 2;
  private static final int MOVED_CHANGED = 4;
  private static final int MOVED_NOT_CHANGED = 8;
  private static final int MOVED = MOVED_CHANGED | MOVED_NOT_CHANGED;
  private static final int OFFSET = 4;
  private static final int MASK = (1 << OFFSET) - 1;

  public final DiffCallbackAdapter callback;
  public final List<DiffDiagonal> diagonals;
  public final int[] oldStatuses;
  public final int[] newStatuses;
  private final int oldSize;
  private final int newSize;

  /** The status arrays are the search's work arrays, reused; they are at least as long as each list. */
  public DiffOutcome(DiffCallbackAdapter callback, List diagonals, int[] oldStatuses, int[] newStatuses) {
    this.callback = callback;
    this.diagonals = diagonals;
    this.oldStatuses = oldStatuses;
    this.newStatuses = newStatuses;
    Arrays.fill(oldStatuses, 0);
    Arrays.fill(newStatuses, 0);
    oldSize = callback.oldSize();
    newSize = callback.newSize();
    // Empty diagonals at both corners so that every edit lies between two diagonals
    DiffDiagonal first = diagonals.isEmpty() ? null : this.diagonals.get(0);
    if (first == null || first.x != 0 || first.y != 0) {
      this.diagonals.add(0, new DiffDiagonal(0, 0, 0));
    }
    this.diagonals.add(new DiffDiagonal(oldSize, newSize, 0));
    for (DiffDiagonal diagonal : this.diagonals) {
      for (int i = 0; i < diagonal.size; i++) {
        int x = diagonal.x + i;
        int y = diagonal.y + i;
        int flag = callback.contentsMatch(x, y) ? NOT_CHANGED : CHANGED;
        oldStatuses[x] = y << OFFSET | flag;
        newStatuses[y] = x << OFFSET | flag;
      }
    }
    // An old item outside the diagonals that is the same item as a new one outside them moved
    int x = 0;
    for (DiffDiagonal diagonal : this.diagonals) {
      for (; x < diagonal.x; x++) {
        if (oldStatuses[x] == 0) {
          findMove(x);
        }
      }
      x = diagonal.endX();
    }
  }

  private void findMove(int x) {
    int y = 0;
    for (DiffDiagonal diagonal : diagonals) {
      for (; y < diagonal.y; y++) {
        if (newStatuses[y] == 0 && callback.itemsMatch(x, y)) {
          int flag = callback.contentsMatch(x, y) ? MOVED_NOT_CHANGED : MOVED_CHANGED;
          oldStatuses[x] = y << OFFSET | flag;
          newStatuses[y] = x << OFFSET | flag;
          return;
        }
      }
      y = diagonal.endY();
    }
  }

  /**
   * Walks the diagonals from the end, so that earlier positions stay valid: removals, then
   * insertions after each diagonal, then changes on it. A move's first end is held back until its
   * other end is reached.
   */
  public void dispatchUpdatesTo(Updates updates) {
    int currentSize = oldSize;
    // Held-back move ends: {position in own list, position counted from the end, 1 if a removal}
    ArrayDeque<int[]> postponed = new ArrayDeque<>();
    int x = oldSize;
    int y = newSize;
    for (int d = diagonals.size() - 1; d >= 0; d--) {
      DiffDiagonal diagonal = diagonals.get(d);
      while (x > diagonal.endX()) {
        x--;
        int status = oldStatuses[x];
        if ((status & MOVED) != 0) {
          int[] update = takePostponed(postponed, status >> OFFSET, false);
          if (update != null) {
            int to = currentSize - update[1];
            updates.onMoved(x, to - 1);
            if ((status & MOVED_CHANGED) != 0) {
              updates.onChanged(to - 1, 1);
            }
          } else {
            postponed.add(new int[] {x, currentSize - x - 1, 1});
          }
        } else {
          updates.onRemoved(x, 1);
          currentSize--;
        }
      }
      while (y > diagonal.endY()) {
        y--;
        int status = newStatuses[y];
        if ((status & MOVED) != 0) {
          int[] update = takePostponed(postponed, status >> OFFSET, true);
          if (update == null) {
            postponed.add(new int[] {y, currentSize - x, 0});
          } else {
            updates.onMoved(currentSize - update[1] - 1, x);
            if ((status & MOVED_CHANGED) != 0) {
              updates.onChanged(x, 1);
            }
          }
        } else {
          updates.onInserted(x, 1);
          currentSize++;
        }
      }
      for (int i = 0; i < diagonal.size; i++) {
        if ((oldStatuses[diagonal.x + i] & MASK) == CHANGED) {
          updates.onChanged(diagonal.x + i, 1);
        }
      }
      x = diagonal.x;
      y = diagonal.y;
    }
  }

  /** Takes the held-back end at position of the given kind; those held after it shift by one. */
  private static int[] takePostponed(ArrayDeque<int[]> postponed, int position, boolean removal) {
    int[] found = null;
    Iterator<int[]> it = postponed.iterator();
    while (it.hasNext()) {
      int[] update = it.next();
      if (update[0] == position && (update[2] == 1) == removal) {
        found = update;
        it.remove();
        break;
      }
    }
    while (it.hasNext()) {
      it.next()[1] += removal ? -1 : 1;
    }
    return found;
  }
}
