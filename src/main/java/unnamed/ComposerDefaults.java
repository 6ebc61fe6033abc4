package unnamed;

/** Composer constants. */
public final class ComposerDefaults {
  /** What rememberedValue gives for an empty slot. */
  public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;

  private ComposerDefaults() {}
}
