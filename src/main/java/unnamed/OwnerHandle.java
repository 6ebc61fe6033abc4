package unnamed;

import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Saveable state by key: get hands out (once) what was restored, and getMap collects the values of
 * the registered providers for saving.
 */
public class OwnerHandle {
  private final Map<String, Object> restored;
  private final LinkedHashMap<String, Computable> providers = new LinkedHashMap<>();

  public OwnerHandle(Map<String, Object> restored) {
    this.restored = restored != null ? new HashMap<>(restored) : new HashMap<>();
  }

  /** The value restored under key, removed so it is handed out once; null when none. */
  public Object get(String key) {
    return restored.remove(key);
  }

  public Registration registerSavedStateProvider(String key, Computable provider) {
    if (key.trim().isEmpty()) {
      throw new IllegalArgumentException("Registered key is empty or blank");
    }
    providers.put(key, provider);
    return () -> providers.remove(key, provider);
  }

  /** Whether value can be put in a Bundle. */
  public boolean contains(Object value) {
    return value == null || value instanceof Serializable || value instanceof Parcelable || value instanceof CharSequence;
  }

  /** The providers' current values by key. */
  public Map getMap() {
    HashMap<String, Object> saved = new HashMap<>();
    for (Map.Entry<String, Computable> entry : providers.entrySet()) {
      Object value = entry.getValue().compute();
      if (!contains(value)) {
        throw new IllegalArgumentException(value + " cannot be saved");
      }
      saved.put(entry.getKey(), value);
    }
    return saved;
  }
}
