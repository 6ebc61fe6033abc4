package unnamed;

/** A modifier element that carries a block for its node. */
public record BlockElement(ModifierBlock block) implements Modifier {}
