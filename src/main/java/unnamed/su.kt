package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Duration and database helpers under a short name. */
object su {
    /** n units as a Duration. */
    @JvmStatic
    fun V(n: Long, unit: DurationUnit): Duration = n.toDuration(unit)
}
