/*
 * Mutable pair of a state id and a WorkerState with value equality. Two instances match when their
 * ids are equal, checked null-safely, and their states are the same object. hashCode combines both
 * fields with the usual 31 multiplier.
 */
package unnamed;

public final class IdAndState {
  public String stateId;
  public WorkerState state;

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof IdAndState)) {
      return false;
    } else if (!Intrinsics.areEqual(this.stateId, ((IdAndState) other).stateId)) {
      return false;
    } else {
      return this.state == ((IdAndState) other).state;
    }
  }

  @Override
  public final int hashCode() {
    return this.stateId.hashCode() * 31 + this.state.hashCode();
  }

  @Override
  public final String toString() {
    return "IdAndState(id=" + this.stateId + ", state=" + this.state + ')';
  }
}
