/*
 * The coroutine context with no elements, kept as one shared instance: lookups find nothing,
 * removing a key changes nothing, and folding returns the initial value.
 */
package unnamed;

/** The context without elements. */
public final class EmptyContext implements CoroutineContext {
  public static final EmptyContext INSTANCE = new EmptyContext();

  private EmptyContext() {}

  @Override
  public CoroutineContext plus(CoroutineContext other) {
    // Returning other itself makes the empty context the identity of plus.
    return other;
  }

  @Override
  public Element get(Key key) {
    return null;
  }

  @Override
  public CoroutineContext minusKey(Key key) {
    return this;
  }

  @Override
  public Object fold(Invokable2 operation, Object initial) {
    return initial;
  }

  @Override
  public String toString() {
    return "EmptyContext";
  }
}
