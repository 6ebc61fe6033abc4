/*
 * Holds a registry's saved state: restore runs the attach callback once, then keeps the Bundle
 * found under KEY; save merges that restored Bundle with a fresh Bundle from each provider.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** The state of a SavedStateRegistry: what was restored and the providers of what to save. */
public final class RegistryFactory {
  static final String KEY = "androidx.lifecycle.BundlableSavedStateRegistry.key";

  public final SavedStateRegistryOwner owner;
  public final Computable onAttach;
  public final LinkedHashMap<String, Computable> providers = new LinkedHashMap<>();
  public Bundle restoredState;
  public boolean attached;
  public boolean restored;

  public RegistryFactory(SavedStateRegistryOwner owner, Computable onAttach) {
    this.owner = owner;
    this.onAttach = onAttach;
  }

  void restore(Bundle savedState) {
    if (!attached) {
      onAttach.compute();
      attached = true;
    }
    // restore may run only once; a second call throws even when the Bundle is null.
    if (restored) {
      throw new IllegalStateException("SavedStateRegistry was already restored.");
    }
    restoredState = savedState != null ? savedState.getBundle(KEY) : null;
    restored = true;
  }

  void save(Bundle out) {
    Bundle components = new Bundle();
    if (restoredState != null) {
      components.putAll(restoredState);
    }
    // A provider's Bundle overwrites a restored entry with the same key.
    for (Map.Entry<String, Computable> entry : providers.entrySet()) {
      components.putBundle(entry.getKey(), (Bundle) entry.getValue().compute());
    }
    // With nothing restored and no providers, KEY is left out of out.
    if (!components.isEmpty()) {
      out.putBundle(KEY, components);
    }
  }
}
