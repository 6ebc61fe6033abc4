package unnamed;

/** A clipboard the text layer writes clip entries to (PlatformClipboard is the platform's). */
public interface Clipboard {}
