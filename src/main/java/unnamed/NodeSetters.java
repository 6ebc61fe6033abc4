package unnamed;

/** UiNodeSetters under the name the layout composables use. */
public final class NodeSetters extends UiNodeSetters {}
