package unnamed;

/** Effects tied to the composition: started once the changes are applied, ended when they leave. */
public final class Effects {
  private Effects() {}

  /**
   * Starts effect (after the composition's changes are applied) and keeps the handle it returns;
   * when key changes the old handle is disposed and the effect started again, and when the group
   * leaves the composition the handle is disposed.
   */
  public static void observe(Object key, ToggleListener effect, UiComposer composer) {
    boolean changed = composer.changed(key);
    Object slot = composer.rememberedValue();
    if (changed || slot == EmptyMarker.INSTANCE) {
      if (slot instanceof Effect) {
        ((Effect) slot).forget();
      }
      Effect started = new Effect(effect);
      composer.updateRememberedValue(started);
      composer.owner.pendingCallbacks.add((Computable) started::start);
    }
  }

  /** A remembered effect; the composer calls forget when its slot leaves the composition. */
  static final class Effect {
    private final ToggleListener effect;
    private DisposableHandle handle;
    private boolean forgotten;

    Effect(ToggleListener effect) {
      this.effect = effect;
    }

    Object start() {
      if (!forgotten && handle == null) {
        handle = (DisposableHandle) effect.invoke(null);
      }
      return Unit.INSTANCE;
    }

    void forget() {
      forgotten = true;
      if (handle != null) {
        handle.dispose();
        handle = null;
      }
    }
  }
}
