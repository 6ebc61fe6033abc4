package unnamed;

/** Indents of a paragraph's first and other lines, as packed TextUnits. */
public record TextIndent(long firstLine, long restLine) {}
