package unnamed

/** A mouse-wheel scroll: delta pixels along the scroll axis; immediate applies it at once, without animation. */
class MouseWheelScroll(@JvmField val delta: Float, @JvmField val immediate: Boolean)
