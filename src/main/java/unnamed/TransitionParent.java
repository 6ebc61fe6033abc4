package unnamed;

/** The transition that a TransitionRecord belongs to. */
public class TransitionParent {}
