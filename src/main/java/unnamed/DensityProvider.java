package unnamed;

import android.content.ContextWrapper;

/** The display density of a context. */
public interface DensityProvider {
  float getDensity(ContextWrapper context);
}
