package unnamed;

/** Whether an item is selected, its role, and what a click on it runs. */
public record SelectableState(boolean selected, SemanticRole role, Computable onClick) {}
