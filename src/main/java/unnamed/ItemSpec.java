package unnamed;

/** A work item that constraints are checked for. */
public interface ItemSpec {}
