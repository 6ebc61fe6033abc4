/*
 * Bundles an item's text and icon colours with its icon padding; ItemDefaults.colors sets all
 * three colours to the scheme's onSurface, and menuItem provides the bundle to its slots.
 */
package unnamed;

/** The colours (ColorValue-packed) and icon padding of menu items. */
public final class ItemColors {
  public final long textColor;
  public final long leadingIconColor;
  public final long trailingIconColor;
  public final ModifierUtils.Padding iconPadding;

  public ItemColors(long textColor, long leadingIconColor, long trailingIconColor, ModifierUtils.Padding iconPadding) {
    this.textColor = textColor;
    this.leadingIconColor = leadingIconColor;
    this.trailingIconColor = trailingIconColor;
    this.iconPadding = iconPadding;
  }
}
