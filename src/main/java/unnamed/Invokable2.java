package unnamed;

/** A function of two arguments. */
public interface Invokable2 extends java.io.Serializable {
  Object invoke(Object first, Object second);
}
