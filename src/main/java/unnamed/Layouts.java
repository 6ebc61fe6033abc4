/*
 * Forwards render to LocalProviders.provide, which brackets content with startProviders and
 * endProviders.
 */
package unnamed;

/** Provides composition locals to content. */
public final class Layouts {
  private Layouts() {}

  public static void render(LocalMap provided, Content content, UiComposer composer, int changed) {
    LocalProviders.provide(provided, content, composer, changed);
  }
}
