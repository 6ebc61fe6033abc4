/*
 * Keeps the arguments of one bindComposable call so it can be run again with whatever composer it
 * is handed. The force argument is ignored.
 */
package unnamed;

/** The restart lambda of bindComposable: calls it again with its arguments. */
public final class BindingUpdate implements Invokable2 {
  public final Object key;
  public final int index;
  public final ContentFactory factory;
  public final Content content;
  public final int changed;

  public BindingUpdate(Object key, int index, ContentFactory factory, Content content, int changed) {
    this.key = key;
    this.index = index;
    this.factory = factory;
    this.content = content;
    this.changed = changed;
  }

  @Override
  public Object invoke(Object composer, Object force) {
    // Bit 0 is ORed into the stored flags, so a rerun always has it set: changed 4 becomes 5.
    ViewDragCallback.bindComposable(key, index, factory, content, (UiComposer) composer, changed | 1);
    return Unit.INSTANCE;
  }
}
