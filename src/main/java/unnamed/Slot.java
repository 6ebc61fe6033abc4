package unnamed;

/** A value kept in one of DualSlot's places. */
public class Slot {}
