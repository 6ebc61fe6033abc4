package unnamed;

/** ToggleListener, the function of one argument, under the name the draw modifiers use. */
public interface Callback1 extends ToggleListener {}
