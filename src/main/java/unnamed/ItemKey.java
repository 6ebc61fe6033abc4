package unnamed;

/** A recompose scope as the ops and the item composables see it: its restart lambda. */
public abstract class ItemKey {
  public Invokable2 updateScope;
}
