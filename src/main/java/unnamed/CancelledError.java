package unnamed;

import java.util.concurrent.CancellationException;

/** The cause of a normal cancellation. */
public class CancelledError extends CancellationException {
  public CancelledError(String message) {
    super(message);
  }
}
