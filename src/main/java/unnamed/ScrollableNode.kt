package unnamed

/** A scrollable node; R is its scrolling logic. */
class ScrollableNode(@JvmField val R: ScrollingLogic)
