package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/** What a full buffer does to its producer, as kotlinx's BufferOverflow. */
public enum OverflowMode {
  SUSPEND(BufferOverflow.SUSPEND);

  public final BufferOverflow overflow;

  OverflowMode(BufferOverflow overflow) {
    this.overflow = overflow;
  }
}
