package unnamed;

/** Renders an item and keeps its CallbackHolder up to date. */
public final class ContentRenderer {
  private ContentRenderer() {}

  /**
   * enabled and selectable mark the item; it counts as selected when selectable and the state's
   * current entry is the holder's target. Each run of the body writes the result to callbacks. The
   * body is skipped when no argument changed, unless bit 0 of changed forces it.
   */
  public static void render(ContentScope scope, boolean enabled, boolean selectable, StateHolder state, ElementContainer source, CallbackHolder callbacks, ComposeContext context, int changed) {
    UiComposer composer = (UiComposer) context;
    composer.startRestartGroup(-1254307185);
    int dirty = changed;
    if ((changed & 6) == 0) {
      dirty |= composer.changed(scope) ? 4 : 2;
    }
    if ((changed & 0x30) == 0) {
      dirty |= composer.changedBoolean(enabled) ? 0x20 : 0x10;
    }
    if ((changed & 0x180) == 0) {
      dirty |= composer.changedBoolean(selectable) ? 0x100 : 0x80;
    }
    if ((changed & 0xc00) == 0) {
      dirty |= composer.changed(state) ? 0x800 : 0x400;
    }
    if ((changed & 0x6000) == 0) {
      dirty |= composer.changed(source) ? 0x4000 : 0x2000;
    }
    if ((changed & 0x30000) == 0) {
      dirty |= composer.changedInstance(callbacks) ? 0x20000 : 0x10000;
    }
    // 0x12492 is every slot unchanged; bit 0 in the mask makes a forced call run the body
    if (composer.shouldExecute(dirty & 1, (dirty & 0x12493) != 0x12492)) {
      callbacks.scope = scope;
      callbacks.source = source;
      callbacks.enabled = enabled;
      callbacks.selected = selectable && (Boolean) new ComputedBoolean(state, 0).compute();
    } else {
      composer.skipToGroupEnd();
    }
    RestartScope restart = composer.endRestartGroup();
    if (restart != null) {
      restart.updateScope = new LambdaInvokeWrapper(scope, enabled, selectable, state, source, callbacks, changed);
    }
  }
}
