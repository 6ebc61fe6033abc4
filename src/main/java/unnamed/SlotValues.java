package unnamed;

/** What a composer's rememberedValue gives for an empty slot, under the name AppHelper uses. */
public final class SlotValues {
  public static final EmptyMarker EMPTY = EmptyMarker.INSTANCE;

  private SlotValues() {}
}
