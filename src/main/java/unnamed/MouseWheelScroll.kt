package unnamed

/** A mouse-wheel scroll: a pixels along the scroll axis; b applies it at once, without animation. */
class MouseWheelScroll(@JvmField val a: Float, @JvmField val b: Boolean)
