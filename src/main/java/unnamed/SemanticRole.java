package unnamed;

/** The role a node announces: 0 button, 1 checkbox, 2 switch, 3 radio button, 4 tab, 5 image. */
public record SemanticRole(int value) {}
