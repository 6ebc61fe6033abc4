package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/** Duration and database helpers under a short name. */
object su {
    /** n units as a Duration. */
    @JvmStatic
    fun V(n: Long, unit: DurationUnit): Duration = n.toDuration(unit)

    /** The context database work of db runs on: the IO dispatcher. */
    @JvmStatic
    fun z(db: SupportSQLiteDatabase, continuation: Continuation): Any? = AppDispatchers.IO
}
