package unnamed;

/** The empty modifier under the name the sheet code uses. */
public final class EmptyUiModifier {
  public static final UiModifier INSTANCE = ModifierRoot.INSTANCE;

  private EmptyUiModifier() {}
}
