package unnamed;

/** The empty modifier under the name the item composables use. */
public final class EmptyModifier {
  public static final UiModifier INSTANCE = ModifierRoot.INSTANCE;

  private EmptyModifier() {}
}
