package unnamed;

import java.util.concurrent.CancellationException;

/** Cancellation of work that belonged to a composition. */
public class CompositionCancellation extends CancellationException {
  public final int kind;

  public CompositionCancellation(String message, int kind) {
    super(message);
    this.kind = kind;
  }
}
