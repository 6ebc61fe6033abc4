package unnamed;

/**
 * The scope of one restart group. The composable that ended the group hands its restart lambda
 * back in block (or updateScope); invalidate() makes the composer run that lambda again in
 * recompose(), with the composer placed at this group.
 */
public final class RestartScope extends ItemKey {
  public final UiComposer composer;
  public final Object group;
  public Invokable2 block;
  public boolean invalid;

  RestartScope(UiComposer composer, Object group) {
    this.composer = composer;
    this.group = group;
  }

  public void invalidate() {
    if (!invalid) {
      invalid = true;
      composer.invalidations.add(this);
    }
  }

  Invokable2 restartBlock() {
    return block != null ? block : updateScope;
  }
}
