package unnamed;

/** Text sizes packed in a long: the unit kind (see TextUnitKind) high, the float bits low. */
public final class TextUnit {
  /** Kind 0 with a NaN value. */
  public static final long Unspecified = 0x7fc00000L;

  private TextUnit() {}

  public static boolean isEqual(long first, long second) {
    return first == second;
  }

  public static float getValue(long packed) {
    return Float.intBitsToFloat((int) packed);
  }

  public static int hashCodeOf(long packed) {
    return Long.hashCode(packed);
  }

  /** "Unspecified", or the value with its unit: "12.0.sp", "1.5.em". */
  public static String toStringOf(long packed) {
    String kind = new TextUnitKind(packed & 0xffffffff00000000L).toString();
    switch (kind) {
      case "Unspecified":
        return kind;
      case "Sp":
        return getValue(packed) + ".sp";
      case "Em":
        return getValue(packed) + ".em";
      default:
        return "Invalid";
    }
  }
}
