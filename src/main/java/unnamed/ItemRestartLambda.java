/*
 * Captures the arguments of one choiceItem or radioItem call so that the call can be repeated;
 * invoke takes the composer as its first argument and ignores the second.
 */
package unnamed;

/** Runs an item composable again with its arguments: kind 0 choiceItem, 1 radioItem. */
public final class ItemRestartLambda implements Invokable2 {
  public final PolicyHolder holder;
  public final Object value;
  public final Object selectedValue;
  public final ToggleListener label;
  public final Computable onClick;
  public final int changed;
  public final int kind;

  public ItemRestartLambda(PolicyHolder holder, Object value, Object selectedValue, ToggleListener label, Computable onClick, int changed, int kind) {
    this.holder = holder;
    this.value = value;
    this.selectedValue = selectedValue;
    this.label = label;
    this.onClick = onClick;
    this.changed = changed;
    this.kind = kind;
  }

  @Override
  public Object invoke(Object composer, Object force) {
    // Any kind other than 1 falls to choiceItem, so kind 0 and any other kind behave alike.
    if (kind == 1) {
      // changed | 1 sets the lowest change bit on the rerun, whatever the first call passed.
      holder.radioItem(value, selectedValue, label, onClick, (UiComposer) composer, changed | 1);
    } else {
      holder.choiceItem(value, selectedValue, label, onClick, (UiComposer) composer, changed | 1);
    }
    return Unit.INSTANCE;
  }
}
