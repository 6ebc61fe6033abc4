package unnamed;

/** The typography local; by default body text of 16 sp on 24 sp lines. */
public final class TypographyLocals {
  public static final ProvidableLocal LocalTypography = new ProvidableLocal(() -> new TypeScale(new TypeScale.Style(16.0F, 24.0F)));

  private TypographyLocals() {}
}
