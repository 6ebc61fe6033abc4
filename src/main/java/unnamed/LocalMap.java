package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Immutable values of composition locals; provides() makes one of a single entry. */
public final class LocalMap {
  public static final LocalMap EMPTY = new LocalMap(new HashMap<>());

  public final Map<ProvidableLocal, Object> values;

  public LocalMap(Map<ProvidableLocal, Object> values) {
    this.values = values;
  }

  public boolean contains(ProvidableLocal local) {
    return values.containsKey(local);
  }

  public Object get(ProvidableLocal local) {
    return values.get(local);
  }

  /** This map with the entries of other added, other's winning. */
  public LocalMap plus(LocalMap other) {
    HashMap<ProvidableLocal, Object> merged = new HashMap<>(values);
    merged.putAll(other.values);
    return new LocalMap(merged);
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocalMap && values.equals(((LocalMap) other).values);
  }

  @Override
  public int hashCode() {
    return values.hashCode();
  }
}
