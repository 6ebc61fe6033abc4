package unnamed;

import java.util.Map;

/** A saveable state registry (restored values, providers of values to save) with a saved-state registry. */
public interface SavedStateRegistryOwner {
  Registration registerSavedStateProvider(String key, Computable provider);

  SavedStateRegistry getSavedStateRegistry();

  boolean contains(Object value);

  Map getMap();

  Object get(String key);
}
