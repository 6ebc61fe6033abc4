/*
 * Three attachment states: not yet set, detached and attached.
 */
package unnamed;

public enum AttachState {
  Uninitialized,
  Detached,
  Attached,
}
