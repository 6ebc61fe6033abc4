package unnamed;

import java.util.ArrayList;

/** The drag targets collectSemanticsNodes finds, in the order found. */
public final class TargetCollector extends ArrayList<DragTarget> {}
