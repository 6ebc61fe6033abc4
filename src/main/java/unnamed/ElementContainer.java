package unnamed;

/** The source through which an item's interactions are sent. */
public class ElementContainer {}
