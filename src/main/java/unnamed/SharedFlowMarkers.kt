package unnamed

/** Markers of shared flows. */
object SharedFlowMarkers {
    /** Marks a shared flow without an initial value. */
    @JvmField
    val NO_VALUE = Any()
}
