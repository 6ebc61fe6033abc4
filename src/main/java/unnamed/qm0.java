package unnamed;

/** Invokable2 under its short name: g is invoke. */
public interface qm0 extends Invokable2, java.io.Serializable {
  Object g(Object first, Object second);

  @Override
  default Object invoke(Object first, Object second) {
    return g(first, second);
  }
}
