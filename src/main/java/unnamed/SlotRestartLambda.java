/*
 * A restart lambda that reruns one of PolicyHolder's slot composables with the same slot and
 * enabled flag. It ORs the force bit into changed.
 */
package unnamed;

/** Runs an item slot composable again: kind 0 leadingIcon, 1 trailingIcon, 2 itemText. */
public final class SlotRestartLambda implements Invokable2 {
  public final PolicyHolder holder;
  public final Content slot;
  public final boolean enabled;
  public final int changed;
  public final int kind;

  public SlotRestartLambda(PolicyHolder holder, Content slot, boolean enabled, int changed, int kind) {
    this.holder = holder;
    this.slot = slot;
    this.enabled = enabled;
    this.changed = changed;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object composer, Object force) {
    UiComposer c = (UiComposer) composer;
    switch (kind) {
      case 0 -> holder.leadingIcon((SlotContent) slot, enabled, c, changed | 1);
      case 1 -> holder.trailingIcon((SlotContent) slot, enabled, c, changed | 1);
      // Every kind other than 0 and 1 ends up here, where slot must be a ContentLambda or the cast
      // throws.
      default -> holder.itemText((ContentLambda) slot, enabled, c, changed | 1);
    }
    return Unit.INSTANCE;
  }
}
