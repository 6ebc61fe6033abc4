package unnamed;

/** A handle that cancels what it stands for. */
public interface CancelHandle {
  void cancel();
}
