/*
 * Semantics properties kept in insertion order; contains only tests whether a key is present.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Semantics properties by key. */
public final class PropertyMap extends LinkedHashMap<SemanticsKey, Object> {
  public boolean contains(SemanticsKey key) {
    return containsKey(key);
  }
}
