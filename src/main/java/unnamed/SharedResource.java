package unnamed;

/** The resource ViewDragCallback.sharedResource holds; nothing in the code sets or reads one yet. */
public final class SharedResource {}
