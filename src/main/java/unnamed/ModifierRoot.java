package unnamed;

/** The empty modifier that chains start from. */
public final class ModifierRoot implements UiModifier {
  public static final ModifierRoot INSTANCE = new ModifierRoot();

  private ModifierRoot() {}

  @Override
  public UiModifier then(UiModifier other) {
    return other;
  }
}
