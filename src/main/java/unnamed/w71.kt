package unnamed

import java.io.Closeable

/** Stream helpers under a short name. */
object w71 {
    /** Marks a shared flow without an initial value. */
    @JvmField
    val u = Any()

    /** Closes closeable after a block; an error of close is added to cause (which the caller rethrows), or thrown when cause is null. */
    @JvmStatic
    fun s(closeable: Closeable?, cause: Throwable?) = Closeables.closeFinally(closeable, cause)
}
