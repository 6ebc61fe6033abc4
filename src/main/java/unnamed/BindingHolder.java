package unnamed;

/**
 * An item of a lazy list that can be held composed: retain adds it to its ContentFactory and
 * holds its parent item (state) too; release undoes one retain.
 */
public final class BindingHolder {
  public final Object key;
  public final ContentFactory factory;
  public int index = -1;
  /** The enclosing item's holder, as provided where this item is composed. */
  public final ObservableState state = new ObservableState(null);
  public int refCount;
  /** The parent holder this item retained, while retained. */
  public BindingHolder parent;

  public BindingHolder(Object key, ContentFactory factory) {
    this.key = key;
    this.factory = factory;
  }

  public BindingHolder retain() {
    if (refCount == 0) {
      factory.add(this);
      BindingHolder container = (BindingHolder) state.getValue();
      parent = container != null ? container.retain() : null;
    }
    refCount++;
    return this;
  }

  public void release() {
    if (refCount <= 0) {
      throw new IllegalStateException("Release should only be called once");
    }
    refCount--;
    if (refCount == 0) {
      factory.remove(this);
      if (parent != null) {
        parent.release();
      }
      parent = null;
    }
  }

  /** Leaving the composition drops every retain. */
  void dispose() {
    while (refCount > 0) {
      release();
    }
  }
}
