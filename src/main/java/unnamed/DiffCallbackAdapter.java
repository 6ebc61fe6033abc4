package unnamed;

import java.util.List;

/**
 * Compares items of a DiffCalculator's old and new lists by position, through its ListDiffer's
 * item callback. Kind 13 is the only kind created.
 */
public final class DiffCallbackAdapter {
  public final int kind;
  public final DiffCalculator owner;

  public DiffCallbackAdapter(int kind, DiffCalculator owner) {
    this.kind = kind;
    this.owner = owner;
  }

  public boolean itemsMatch(int oldPosition, int newPosition) {
    List oldList = owner.oldList;
    return owner.owner.itemCallback.areItemsTheSame(oldList.get(oldPosition), owner.newList.get(newPosition));
  }

  public boolean contentsMatch(int oldPosition, int newPosition) {
    List oldList = owner.oldList;
    return owner.owner.itemCallback.areContentsTheSame(oldList.get(oldPosition), owner.newList.get(newPosition));
  }
}
