package unnamed;

/** An indexed set of Elements, at most one per Key. */
public interface CoroutineContext {
  CoroutineContext plus(CoroutineContext other);

  Element get(Key key);

  CoroutineContext minusKey(Key key);

  /** Runs operation.invoke(accumulated, element) over the elements, left to right. */
  Object fold(Invokable2 operation, Object initial);
}
