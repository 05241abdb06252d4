package app.core

import java.io.File

/**
 * The sources each library playlist was imported from, kept in a text file (one "playlist id, tab,
 * source address" line each). Reads and changes go through transact one at a time.
 */
class TaskQueue(private val file: File) {
    private val lock = Any()

    /** Runs block on the id-to-sources map read from the file, then writes the map back. */
    fun <R> transact(block: (MutableMap<Long, MutableList<String>>) -> R): R = synchronized(lock) {
        val origins = LinkedHashMap<Long, MutableList<String>>()
        if (file.exists()) {
            file.readLines().forEach { line ->
                val id = line.substringBefore('\t').toLongOrNull() ?: return@forEach
                val source = line.substringAfter('\t', "")
                if (source.isNotEmpty()) origins.getOrPut(id) { ArrayList() }.add(source)
            }
        }
        val result = block(origins)
        file.parentFile?.mkdirs()
        file.writeText(origins.entries.joinToString("") { (id, sources) -> sources.joinToString("") { "$id\t$it\n" } })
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
