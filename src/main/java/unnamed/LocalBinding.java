package unnamed;

/** The BindingHolder of the enclosing item; none outside one. */
public final class LocalBinding {
  public static final LocalKey LOCAL = new LocalKey(() -> null);

  private LocalBinding() {}
}
