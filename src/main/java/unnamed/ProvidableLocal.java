package unnamed;

import java.util.Collections;

/** A composition local: consume gives the nearest provided value, else the default. */
public class ProvidableLocal {
  public final Computable defaultValue;

  public ProvidableLocal(Computable defaultValue) {
    this.defaultValue = defaultValue;
  }

  public LocalMap provides(Object value) {
    return new LocalMap(Collections.singletonMap(this, value));
  }
}
