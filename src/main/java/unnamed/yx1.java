package unnamed;

/** Results under a short name: a is exceptionOrNull. */
public final class yx1 {
  private yx1() {}

  public static Throwable a(Object result) {
    return Results.exceptionOrNull(result);
  }
}
