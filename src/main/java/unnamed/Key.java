package unnamed;

/** Identifies an Element in a CoroutineContext; compared by identity. */
public interface Key {}
