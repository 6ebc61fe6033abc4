package unnamed;

/** The place of a node in the layout; attached while the layout node is. */
public class ProfileHolder extends OwnerWrapper {}
