package unnamed;

import android.os.Bundle;

/** SavedStateOwner's callbacks: kind 16 saves its registry into a Bundle, kind 18 attaches it. */
public final class ProviderCallback implements Computable {
  public final int kind;
  public final SavedStateOwner owner;

  public ProviderCallback(int kind, SavedStateOwner owner) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public Object compute() {
    if (kind == 16) {
      Bundle out = new Bundle();
      SavedStateRegistry controller = owner.savedStateRegistry;
      if (controller != null) {
        controller.save(out);
      }
      return out;
    }
    // The registry attaches only to a lifecycle that has not moved past INITIALIZED
    if (owner.getLifecycleRegistry().state != 1) {
      throw new IllegalStateException("Restarter must be created only during owner's initialization stage");
    }
    return Unit.INSTANCE;
  }
}
