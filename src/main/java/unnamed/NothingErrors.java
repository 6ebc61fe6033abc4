package unnamed;

import kotlin.KotlinNothingValueException;

/** Reached only after a call that never returns. */
public final class NothingErrors {
  private NothingErrors() {}

  public static void nothingValue() {
    throw new KotlinNothingValueException();
  }
}
