package unnamed;

/** The rules shared by every Element: lookup by key, key removal and combining contexts. */
public final class ContextOps {
  private ContextOps() {}

  public static Element get(Element element, Key key) {
    return element.getKey() == key ? element : null;
  }

  public static CoroutineContext minusKey(Element element, Key key) {
    return element.getKey() == key ? EmptyContext.INSTANCE : element;
  }

  /** Elements of other replace those of context with the same key; other's come last. */
  public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
    if (other == EmptyContext.INSTANCE) {
      return context;
    }
    return (CoroutineContext) other.fold((acc, e) -> {
      Element element = (Element) e;
      CoroutineContext rest = ((CoroutineContext) acc).minusKey(element.getKey());
      return rest == EmptyContext.INSTANCE ? element : new Combined(rest, element);
    }, context);
  }

  /** A context of two or more elements: the ones in left, then element. */
  static final class Combined implements CoroutineContext {
    final CoroutineContext left;
    final Element element;

    Combined(CoroutineContext left, Element element) {
      this.left = left;
      this.element = element;
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
      return ContextOps.plus(this, other);
    }

    @Override
    public Element get(Key key) {
      Element found = element.get(key);
      return found != null ? found : left.get(key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
      if (element.get(key) != null) {
        return left;
      }
      CoroutineContext newLeft = left.minusKey(key);
      if (newLeft == left) {
        return this;
      }
      return newLeft == EmptyContext.INSTANCE ? element : new Combined(newLeft, element);
    }

    @Override
    public Object fold(Invokable2 operation, Object initial) {
      return operation.invoke(left.fold(operation, initial), element);
    }
  }
}
