package unnamed;

/** The item colours a menu item provides to its icons and text; none outside an item. */
public final class ItemColorLocals {
  public static final ProvidableLocal LocalItemColors = new ProvidableLocal(() -> {
    throw new IllegalStateException("CompositionLocal LocalItemColors not present");
  });

  private ItemColorLocals() {}
}
