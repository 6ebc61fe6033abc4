package unnamed;

/** What a ViewDragCallback's createController makes; the callbacks' subclasses give it members. */
public class DragController {}
