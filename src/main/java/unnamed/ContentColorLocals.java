package unnamed;

/** The colour content takes unless told otherwise (a ColorValue); black by default. */
public final class ContentColorLocals {
  public static final ProvidableLocal LocalContentColor = new ProvidableLocal(() -> new ColorValue(ColorValue.fromArgb(0xFF000000)));

  private ContentColorLocals() {}
}
