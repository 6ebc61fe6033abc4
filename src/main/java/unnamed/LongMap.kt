package unnamed

/** A map from long keys to values. */
class LongMap {
    private val map = HashMap<Long, Any?>()

    fun e(key: Long): Any? = map[key]

    fun h(key: Long, value: Any?) {
        map[key] = value
    }
}
