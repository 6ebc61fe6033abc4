package unnamed;

/** The values that a transition captured for one view. */
public class TransitionValues {}
