package unnamed;

import kotlin.jvm.functions.Function0;

/** A scroll range; current reads the present scroll value. */
public final class RangeInfo {
  public final Function0<? extends Number> current;

  public RangeInfo(Function0<? extends Number> current) {
    this.current = current;
  }
}
