/*
 * Mutable pair of Slot references, first and second, both null until assigned.
 */
package unnamed;

public final class DualSlot {
  public Slot first;
  public Slot second;
}
