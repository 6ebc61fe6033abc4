package unnamed

/** PersistentOrderedSet: an immutable set in insertion order; e the first element, f the last, g each element's links. */
class yo1(@JvmField val e: Any?, @JvmField val f: Any?, @JvmField val g: Map<Any?, a31>) : AbstractSet<Any?>() {
    override val size: Int get() = g.size

    override fun contains(element: Any?): Boolean = g.containsKey(element)

    override fun iterator(): Iterator<Any?> = iterator {
        var element = e
        while (element !== uc0.D) {
            yield(element)
            element = g.getValue(element).b
        }
    }

    /** This set without element (itself when it has none). */
    fun remove(element: Any?): yo1 {
        val links = g[element] ?: return this
        val map = HashMap(g)
        map.remove(element)
        if (links.a !== uc0.D) map[links.a] = map.getValue(links.a).copy(b = links.b)
        if (links.b !== uc0.D) map[links.b] = map.getValue(links.b).copy(a = links.a)
        return yo1(if (links.a === uc0.D) links.b else e, if (links.b === uc0.D) links.a else f, map)
    }

    companion object {
        @JvmField
        val EMPTY = yo1(uc0.D, uc0.D, emptyMap())
    }
}

/** The links map with key's links set to value (a new map). */
fun Map<Any?, a31>.a(key: Any?, value: a31): Map<Any?, a31> = HashMap(this).also { it[key] = value }
