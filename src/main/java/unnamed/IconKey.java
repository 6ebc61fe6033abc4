package unnamed;

/** Cache key of an app icon: its package at a size. */
public record IconKey(String packageName, int width, int height) {}
