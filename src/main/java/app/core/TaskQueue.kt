package app.core

import java.io.File

/**
 * The sources each library playlist was imported from, kept in a text file (one "source address, tab,
 * playlist id" line each: a key and a number). Reads and changes go through transact one at a time.
 */
class TaskQueue(@JvmField val file: File) {
    private val lock = Any()

    /** Each source's playlist id as MediaTask kind 10 read it from the file; a change drops it. */
    @JvmField var cache: LinkedHashMap<String, Long>? = null

    /** Runs block on the id-to-sources map read from the file, then writes the map back. */
    fun <R> transact(block: (MutableMap<Long, MutableList<String>>) -> R): R = synchronized(lock) {
        val origins = LinkedHashMap<Long, MutableList<String>>()
        if (file.exists()) {
            file.readLines().forEach { line ->
                val id = line.substringAfter('\t', "").toLongOrNull() ?: return@forEach
                val source = line.substringBefore('\t')
                if (source.isNotEmpty()) origins.getOrPut(id) { ArrayList() }.add(source)
            }
        }
        val result = block(origins)
        file.parentFile?.mkdirs()
        file.writeText(origins.entries.joinToString("") { (id, sources) -> sources.joinToString("") { "$it\t$id\n" } })
        cache = null
        result
    }

    /** Records that playlistId came from source; the source then belongs to that playlist only. */
    fun record(source: String, playlistId: Long) {
        transact { origins ->
            origins.values.forEach { it.remove(source) }
            origins.values.removeAll { it.isEmpty() }
            origins.getOrPut(playlistId) { ArrayList() }.add(source)
        }
    }
}
