package unnamed;

import java.util.HashMap;

/** Element info per scope key. */
public final class ElementMap extends HashMap<Object, Object> {}
