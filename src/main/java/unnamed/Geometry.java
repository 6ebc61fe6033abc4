package unnamed;

import android.graphics.Path;

/** A shape outline to draw. */
public final class Geometry {
  public final Path path;

  public Geometry(Path path) {
    this.path = path;
  }
}
