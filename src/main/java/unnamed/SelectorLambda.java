package unnamed;

/**
 * Item content. kind 2 shows the text that label (first) gives for value (second); kind 4 puts
 * icon (second) in a box of the item's height, at the centre end, inside the icon padding of the
 * item colours (first).
 */
public final class SelectorLambda implements Invokable2 {
  public final Object first;
  public final int kind;
  public final Object second;

  public SelectorLambda(Object first, int kind, Object second) {
    this.first = first;
    this.kind = kind;
    this.second = second;
  }

  @Override
  public Object invoke(Object composerArg, Object changed) {
    UiComposer composer = (UiComposer) composerArg;
    if (kind == 2) {
      String text = (String) ((ToggleListener) first).invoke(second);
      TextComposables.text(text, null, ColorValue.UNSPECIFIED, 0L, 0L, 0L, 0, false, 0, 0, null, null, null, composer, 0, 131066);
    } else {
      ItemColors colors = (ItemColors) first;
      Modifier modifier = ModifierUtils.applyPadding(SizeModifiers.fillMax(EmptyModifier.INSTANCE, 0.0F, 2),
          Updater.o(colors.iconPadding, 0.0F, 0.0F, composer, 11));
      BoxPolicies.box(composer, modifier, AppHelper.CenterEnd, (Invokable2) second);
    }
    return Unit.INSTANCE;
  }
}
