package unnamed;

/** The state of a tri-state toggle. */
public enum ToggleValue {
  On,
  Off,
  Indeterminate
}
