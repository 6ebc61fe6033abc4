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

  /** padding with its top and bottom replaced, as an icon that fills the height takes it. */
  public static ModifierUtils.Padding o(ModifierUtils.Padding padding, float top, float bottom, UiComposer composer, int changed) {
    return new ModifierUtils.Padding(padding.start(), top, padding.end(), bottom);
  }
}
