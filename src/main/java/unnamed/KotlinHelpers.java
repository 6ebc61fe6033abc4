/*
 * Static forwards to two Kotlin standard library functions, so Java callers need not name the
 * Kotlin facade classes.
 */
package unnamed;

import java.util.List;

/** The Kotlin standard library calls AppHelper makes. */
public final class KotlinHelpers {
  private KotlinHelpers() {}

  public static String stackTraceToString(Throwable throwable) {
    return kotlin.ExceptionsKt.stackTraceToString(throwable);
  }

  public static <T> List<T> listOf(T element) {
    return kotlin.collections.CollectionsKt.listOf(element);
  }
}
