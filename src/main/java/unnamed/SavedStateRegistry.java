package unnamed;

import android.os.Bundle;

/**
 * Saved state of components by key, over a RegistryFactory. Kind 9 is the controller that restores
 * and saves; its registry is the plain registry over the same state.
 */
public final class SavedStateRegistry {
  public final RegistryFactory impl;
  public final int kind;
  public final Object registry;

  public SavedStateRegistry(RegistryFactory impl, int kind) {
    this.impl = impl;
    this.kind = kind;
    this.registry = kind == 9 ? new SavedStateRegistry(impl, 0) : this;
  }

  public void restore(Bundle savedState) {
    impl.restore(savedState);
  }

  public void save(Bundle out) {
    impl.save(out);
  }

  public void registerSavedStateProvider(String key, Computable provider) {
    if (impl.providers.putIfAbsent(key, provider) != null) {
      throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
    }
  }
}
