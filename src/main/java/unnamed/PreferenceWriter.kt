package unnamed

import android.content.SharedPreferences

/** A function (kind 2) storing each (key, value) pair it gets in the preferences; a null value removes the key. */
class PreferenceWriter(@JvmField val kind: Int, @JvmField val preferences: SharedPreferences?) : Invokable1 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        val (key, item) = value as Pair<*, *>
        key as String
        val editor = preferences!!.edit()
        when (item) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, item)
            is Int -> editor.putInt(key, item)
            is Long -> editor.putLong(key, item)
            is Float -> editor.putFloat(key, item)
            is Set<*> -> editor.putStringSet(key, item as Set<String>)
            else -> editor.putString(key, item.toString())
        }
        editor.apply()
        return Unit.INSTANCE
    }
}
