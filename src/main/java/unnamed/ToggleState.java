package unnamed;

/** A node's focus state; enabled while it holds focus. */
public enum ToggleState implements Toggleable {
  ACTIVE,
  INACTIVE;

  @Override
  public boolean isEnabled() {
    return this == ACTIVE;
  }
}
