package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Values by key, at most capacity of them; the least recently used goes first. */
public final class Cache extends LinkedHashMap<Object, Object> {
  public final int capacity;

  public Cache(int capacity) {
    super(capacity, 0.75f, true);
    this.capacity = capacity;
  }

  @Override
  protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
    return size() > capacity;
  }
}
