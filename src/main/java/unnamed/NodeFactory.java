package unnamed;

/** NodeConstructor under the name the composer's callers use. */
public interface NodeFactory extends NodeConstructor {}
