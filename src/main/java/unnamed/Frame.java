package unnamed;

/** The slot frame that ops are applied against; the ops in this code read nothing from it. */
public final class Frame {}
