package unnamed

/** A scrollable node; scrollingLogic is its scrolling logic. */
class ScrollableNode(@JvmField val scrollingLogic: ScrollingLogic)
