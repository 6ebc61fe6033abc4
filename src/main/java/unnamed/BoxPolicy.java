package unnamed;

/** How a box lays out its children: stacked, each placed by alignment. */
public record BoxPolicy(Aligner alignment, boolean propagateMinConstraints) {}
