package unnamed

/** A selection from start to end; handlesCrossed when start comes after end (Compose keeps its own internal). */
data class Selection(@JvmField val start: AnchorInfo, @JvmField val end: AnchorInfo, @JvmField val handlesCrossed: Boolean)
