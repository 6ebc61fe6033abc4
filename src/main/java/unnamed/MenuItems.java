package unnamed;

/** Menu items. */
public final class MenuItems {
  /** The item slots are instance composables; they read no state of the holder. */
  private static final PolicyHolder SLOTS = new PolicyHolder(0);

  private MenuItems() {}

  /**
   * A row the width of the menu, at least 48 tall, that runs onClick when clicked and shows text
   * in the item colours, which it provides to its slots. contentPadding null is 12 dp at the
   * sides. The code passes false for flag, which takes no part here.
   */
  public static void menuItem(ContentLambda text, Computable onClick, Modifier modifier, boolean flag, ItemColors colors,
      ModifierUtils.Padding contentPadding, UiComposer composer, int changed) {
    Modifier row = modifier.then(new SelectionModifierElement(new SelectableState(false, null, onClick)))
        .then(SizeModifiers.FILL_WIDTH).then(new SizeConstraintElement(0.0F, 48.0F, 0.0F, Float.NaN, 5))
        .then(contentPadding != null ? contentPadding : new ModifierUtils.Padding(12.0F, 0.0F, 12.0F, 0.0F));
    ComposeHelpers.emitNode(composer, RowPolicies.rowMeasurePolicy(Arrangements.START, AppHelper.CenterBias, composer, 0), row,
        (c, f) -> {
          LocalProviders.provide(ItemColorLocals.LocalItemColors.provides(colors),
              (c1, f1) -> {
                SLOTS.itemText(text, true, (UiComposer) c1, 0);
                return Unit.INSTANCE;
              }, (UiComposer) c, 0);
          return Unit.INSTANCE;
        });
  }
}
