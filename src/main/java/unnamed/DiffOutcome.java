package unnamed;

import java.util.List;

/**
 * The result of a Myers diff: whether the new list differs from the old one, that is whether the
 * matching diagonals leave out an item of either list or an item on them changed its contents.
 * dispatchUpdatesTo tells updates when it does.
 */
public final class DiffOutcome {
  /** Told that the list changed. */
  public interface Updates {
    void onChanged();
  }

  public final boolean changed;

  /** The status arrays are the search's work arrays, which nothing here needs. */
  public DiffOutcome(DiffCallbackAdapter callback, List diagonals, int[] oldStatuses, int[] newStatuses) {
    int matched = 0;
    boolean contentsChanged = false;
    for (Object each : diagonals) {
      DiffDiagonal diagonal = (DiffDiagonal) each;
      matched += diagonal.size;
      for (int i = 0; i < diagonal.size && !contentsChanged; i++) {
        contentsChanged = !callback.contentsMatch(diagonal.x + i, diagonal.y + i);
      }
    }
    changed = contentsChanged || matched != callback.owner.oldList.size() || matched != callback.owner.newList.size();
  }

  public void dispatchUpdatesTo(Updates updates) {
    if (changed) {
      updates.onChanged();
    }
  }
}
