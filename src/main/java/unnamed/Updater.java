package unnamed;

import java.util.Objects;

/** Node property updates during composition. */
public final class Updater {
  private Updater() {}

  /** Writes value through setter on insertion, or when it differs from the value set last time. */
  public static void set(UiComposer composer, NodeSetter setter, Object value) {
    if (composer.inserting || !Objects.equals(composer.rememberedValue(), value)) {
      composer.updateRememberedValue(value);
      composer.apply(value, setter);
    }
  }
}
