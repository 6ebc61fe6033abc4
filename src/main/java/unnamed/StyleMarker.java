package unnamed;

/** A style that can be attached to a range of text. */
public interface StyleMarker {}
