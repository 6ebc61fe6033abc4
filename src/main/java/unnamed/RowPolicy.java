package unnamed;

/** How a row lays out its children: along it by arrangement, across it by alignment. */
public record RowPolicy(HorizontalArranger arrangement, VerticalAlignment alignment) {}
