package unnamed;

import java.util.LinkedHashSet;

/** A set of nodes, in insertion order. */
public final class NodeSet extends LinkedHashSet<Object> {}
