package unnamed;

/** A block that a modifier runs on its node's scope. */
public interface ModifierBlock extends ToggleListener {}
