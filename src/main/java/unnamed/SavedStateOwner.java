/*
 * Wraps an OwnerHandle so it can act as a saved-state and lifecycle owner, forwarding provider
 * registration and map lookups to the handle. In the constructor, a registry is restored right
 * away only when the handle already holds a Bundle under the registry key, and a ProviderCallback
 * is then registered under that same key. Otherwise the registry is created on the first
 * getSavedStateRegistry call with nothing to restore, and the LifecycleRegistry is also created on
 * first request.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

public final class SavedStateOwner implements SavedStateRegistryOwner, LifecycleOwner {
  public final OwnerHandle owner;
  public SavedStateRegistry savedStateRegistry;
  public LifecycleRegistry lifecycleRegistry;

  public SavedStateOwner(OwnerHandle owner) {
    this.owner = owner;
    Object saved = owner.get("androidx.savedstate.SavedStateRegistry");
    Bundle bundle;
    if (saved instanceof Bundle) {
      bundle = (Bundle) saved;
    } else {
      bundle = null;
    }

    // savedStateRegistry is always null at this point in the constructor, so only the Bundle check
    // decides.
    if (bundle != null && this.savedStateRegistry == null) {
      RegistryFactory factory = new RegistryFactory(this, new ProviderCallback(18, this));
      SavedStateRegistry registry = new SavedStateRegistry(factory, 9);
      this.savedStateRegistry = registry;
      registry.restore(bundle);
    }

    owner.registerSavedStateProvider("androidx.savedstate.SavedStateRegistry", new ProviderCallback(16, this));
  }

  @Override
  public final Registration registerSavedStateProvider(String key, Computable provider) {
    return this.owner.registerSavedStateProvider(key, provider);
  }

  @Override
  public final SavedStateRegistry getSavedStateRegistry() {
    SavedStateRegistry controller = this.savedStateRegistry;
    if (controller == null) {
      RegistryFactory factory = new RegistryFactory(this, new ProviderCallback(18, this));
      controller = new SavedStateRegistry(factory, 9);
      this.savedStateRegistry = controller;
      controller.restore(null);
    }

    // This returns the registry field of the stored object, not the stored object itself.
    return (SavedStateRegistry) controller.registry;
  }

  @Override
  public final boolean contains(Object value) {
    return this.owner.contains(value);
  }

  @Override
  public final Map getMap() {
    return this.owner.getMap();
  }

  @Override
  public final Object get(String key) {
    return this.owner.get(key);
  }

  @Override
  public final LifecycleRegistry getLifecycleRegistry() {
    LifecycleRegistry registry = this.lifecycleRegistry;
    if (registry == null) {
      registry = new LifecycleRegistry(this, false);
      this.lifecycleRegistry = registry;
    }

    return registry;
  }
}
