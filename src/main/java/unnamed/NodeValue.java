package unnamed;

/** The value a scale node is tied to, compared by identity. */
public class NodeValue {}
