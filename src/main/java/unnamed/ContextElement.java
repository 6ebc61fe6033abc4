/*
 * Base for a coroutine-context element that serves as its own single-entry context, identified by
 * key. Lookup, combining and key removal go to ContextOps, and fold applies the operation once, to
 * this element, starting from the initial value.
 */
package unnamed;

public abstract class ContextElement implements Element {
  public final Key key;

  public ContextElement(Key key) {
    this.key = key;
  }

  @Override
  public final Key getKey() {
    return this.key;
  }

  @Override
  public final CoroutineContext plus(CoroutineContext other) {
    return ContextOps.plus(this, other);
  }

  @Override
  public Element get(Key k) {
    return ContextOps.get(this, k);
  }

  @Override
  public CoroutineContext minusKey(Key k) {
    return ContextOps.minusKey(this, k);
  }

  @Override
  public final Object fold(Invokable2 operation, Object initial) {
    return operation.invoke(initial, this);
  }
}
