package unnamed

/**
 * Syncs the modification triggers of tracker's database with the observed tables (kind 19): an
 * observed table gets insert/update/delete triggers marking it in room_table_modification_log, an
 * unobserved one loses them. Table names and ids come from the tracker (DDL takes no parameters).
 */
class TriggerSyncAction(private val tracker: InvalidationTracker, completion: Continuation?, kind: Int) : Invokable2 {
    override fun invoke(o: Any?, o1: Any?): Any? {
        val counts = tracker.h
        val changed = ArrayList<Int>()
        counts.b.lock()
        try {
            if (!counts.a) return Unit.INSTANCE
            counts.a = false
            for (id in counts.c.indices) {
                val observed = counts.c[id] > 0
                if (observed != counts.d[id]) {
                    counts.d[id] = observed
                    changed.add(id)
                }
            }
        } finally {
            counts.b.unlock()
        }
        val db = tracker.a.database
        db.beginTransaction()
        try {
            db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)")
            for (id in changed) {
                val table = tracker.tables[id]
                if (counts.d[id]) db.execSQL("INSERT OR IGNORE INTO room_table_modification_log VALUES(?, 0)", arrayOf<Any>(id))
                for (op in arrayOf("UPDATE", "DELETE", "INSERT")) {
                    val trigger = "`room_table_modification_trigger_${table}_$op`"
                    db.execSQL(
                        if (counts.d[id]) "CREATE TEMP TRIGGER IF NOT EXISTS $trigger AFTER $op ON `$table` BEGIN UPDATE room_table_modification_log SET invalidated = 1 WHERE table_id = $id AND invalidated = 0; END"
                        else "DROP TRIGGER IF EXISTS $trigger"
                    )
                }
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return Unit.INSTANCE
    }
}
