package unnamed;

/** A clipboard the text layer writes clip entries to (k6 is the platform's). */
public interface iu {}
