package unnamed;

/** Composable content of an item's slot (an icon). */
public interface SlotContent extends Content {}
