package unnamed

/** An immutable set in insertion order: the first element, the last, and each element's links. */
class PersistentOrderedSet(@JvmField val firstElement: Any?, @JvmField val lastElement: Any?, @JvmField val hashMap: Map<Any?, Links>) : AbstractSet<Any?>() {
    override val size: Int get() = hashMap.size

    override fun contains(element: Any?): Boolean = hashMap.containsKey(element)

    override fun iterator(): Iterator<Any?> = iterator {
        var element = firstElement
        while (element !== END_OF_CHAIN) {
            yield(element)
            element = hashMap.getValue(element).next
        }
    }

    /** This set without element (itself when it has none). */
    fun remove(element: Any?): PersistentOrderedSet {
        val links = hashMap[element] ?: return this
        val map = HashMap(hashMap)
        map.remove(element)
        if (links.previous !== END_OF_CHAIN) map[links.previous] = map.getValue(links.previous).copy(next = links.next)
        if (links.next !== END_OF_CHAIN) map[links.next] = map.getValue(links.next).copy(previous = links.previous)
        return PersistentOrderedSet(if (links.previous === END_OF_CHAIN) links.next else firstElement, if (links.next === END_OF_CHAIN) links.previous else lastElement, map)
    }

    companion object {
        /** The end-of-chain marker of the links. */
        @JvmField
        val END_OF_CHAIN: Any = Any()

        @JvmField
        val EMPTY = PersistentOrderedSet(END_OF_CHAIN, END_OF_CHAIN, emptyMap())
    }
}

/** The links map with key's links set to value (a new map). */
fun Map<Any?, Links>.withLinks(key: Any?, value: Links): Map<Any?, Links> = HashMap(this).also { it[key] = value }
