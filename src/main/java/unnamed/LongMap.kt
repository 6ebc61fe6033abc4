package unnamed

/** A map from long keys to values. */
class LongMap {
    private val map = HashMap<Long, Any?>()

    fun get(key: Long): Any? = map[key]

    fun set(key: Long, value: Any?) {
        map[key] = value
    }
}
