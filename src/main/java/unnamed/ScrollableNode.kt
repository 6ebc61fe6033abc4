package unnamed

/** A scrollable node; R is its scrolling logic. */
class ScrollableNode(@JvmField val R: ScrollingLogic)

/** A drag's end: a is its packed velocity (x high, y low), b whether the direction is reversed. */
class ia0(@JvmField val a: Long, @JvmField val b: Boolean)
