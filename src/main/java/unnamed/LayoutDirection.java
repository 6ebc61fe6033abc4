/*
 * Left-to-right or right-to-left layout, usable as a Direction.
 */
package unnamed;

public enum LayoutDirection implements Direction {
  Ltr,
  Rtl
}
