package unnamed;

/** Provides composition locals to a content lambda. */
public final class LocalProviders {
  private LocalProviders() {}

  /** Runs content with provided's values in effect; content's change bits are those of parameter 1. */
  public static void provide(LocalMap provided, Invokable2 content, UiComposer composer, int changed) {
    composer.startProviders(provided);
    content.invoke(composer, (changed >> 3) & 14);
    composer.endProviders();
  }
}
