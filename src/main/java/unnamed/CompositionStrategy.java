package unnamed;

/** When a view's composition is disposed: installFor sets it up and returns what undoes it. */
public interface CompositionStrategy {
  Computable installFor(ComposeViewHost view);
}
