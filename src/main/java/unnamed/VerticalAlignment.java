package unnamed;

/** How content is placed vertically, as a row's measure policy takes it. */
public interface VerticalAlignment {}
