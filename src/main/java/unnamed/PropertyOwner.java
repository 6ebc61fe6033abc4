package unnamed;

/** What a property reference reports as its owner. */
public interface PropertyOwner {}
