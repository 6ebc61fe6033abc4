package unnamed;

/** Unit under the name some files use. */
public final class UnitValue {
  public static final Unit INSTANCE = Unit.INSTANCE;

  private UnitValue() {}
}
