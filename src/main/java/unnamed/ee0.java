package unnamed;

import java.util.Collections;
import java.util.List;

/** The empty list (e). */
public final class ee0 {
  public static final List<Object> e = Collections.emptyList();

  private ee0() {}
}
