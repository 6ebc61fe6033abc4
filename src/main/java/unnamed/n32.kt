package unnamed

/** A selection from start to end; handlesCrossed when start comes after end (Compose keeps its own internal). */
data class n32(@JvmField val start: m32, @JvmField val end: m32, @JvmField val handlesCrossed: Boolean)
