/*
 * Callback that builds WindowMetricsData from a ContextWrapper and a DensityProvider.
 */
package unnamed;

import android.content.ContextWrapper;

public interface ComponentFactory {
  WindowMetricsData createComponent(ContextWrapper context, DensityProvider params);
}
