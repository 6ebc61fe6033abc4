package unnamed

/** Database helpers. */
object Databases {
    /** The context database work of db runs on: the IO dispatcher. */
    @JvmStatic
    fun queryContext(db: SupportSQLiteDatabase, continuation: Continuation): Any? = AppDispatchers.IO
}
