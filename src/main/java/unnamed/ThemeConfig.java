package unnamed;

/** A theme: its seed colour, colour scheme, and whether dynamic colour is used. */
public record ThemeConfig(int seedColor, ColorScheme scheme, boolean dynamicColor) {}
