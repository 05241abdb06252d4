// Stand-in for coil3.memory.MemoryCache: decoded images kept in memory, least recently used dropped first.
package coil3.memory

import android.app.ActivityManager
import android.content.Context
import coil3.Image

/**
 * Keeps values in an access-ordered LinkedHashMap and sums their image sizes; past maxSize it
 * drops the least recently used entries, never the one just set.
 */
class MemoryCache private constructor(val maxSize: Long) {
    data class Key(val key: String, val extras: Map<String, String> = emptyMap())

    class Value(val image: Image, val extras: Map<String, Any> = emptyMap())

    private val map = LinkedHashMap<Key, Value>(16, 0.75f, true)
    private var size = 0L

    @Synchronized
    operator fun get(key: Key): Value? = map[key]

    @Synchronized
    operator fun set(key: Key, value: Value) {
        map.put(key, value)?.let { size -= it.image.size }
        size += value.image.size
        val it = map.entries.iterator()
        while (size > maxSize && it.hasNext()) {
            val eldest = it.next()
            if (eldest.key == key) continue
            size -= eldest.value.image.size
            it.remove()
        }
    }

    @Synchronized
    fun remove(key: Key): Boolean = map.remove(key)?.also { size -= it.image.size } != null

    @Synchronized
    fun clear() {
        map.clear()
        size = 0
    }

    class Builder {
        private var maxSize = 64L * 1024 * 1024

        /** A share of the memory the system gives this app. */
        fun maxSizePercent(context: Context, percent: Double) = apply {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val mb = am?.memoryClass ?: 256
            maxSize = (percent * mb * 1024L * 1024L).toLong()
        }

        fun maxSizeBytes(size: Long) = apply { maxSize = size }

        fun build() = MemoryCache(maxSize)
    }
}
