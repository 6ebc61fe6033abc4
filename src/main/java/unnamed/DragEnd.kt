package unnamed

/** A drag's end: its packed velocity (x high, y low) and whether the direction is reversed. */
class DragEnd(@JvmField val velocity: Long, @JvmField val reverseDirection: Boolean)
