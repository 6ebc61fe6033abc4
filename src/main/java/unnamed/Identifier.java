package unnamed;

/** An identity value that holders and states compare by equals. */
public class Identifier {}
