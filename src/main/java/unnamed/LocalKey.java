package unnamed;

/** A composition local under the name the lazy-list code uses. */
public class LocalKey extends ProvidableLocal {
  public LocalKey(Computable defaultValue) {
    super(defaultValue);
  }
}
