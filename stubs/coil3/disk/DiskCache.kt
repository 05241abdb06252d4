// Stand-in for coil3.disk.DiskCache: fetched image bytes kept as files in one directory.
package coil3.disk

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path

/**
 * Unlike coil's DiskCache, which is written through openEditor, this stub stores bytes with put: a
 * temp file is moved onto the key's SHA-256-named file, then the oldest other files are deleted
 * until the total fits maxSize.
 */
class DiskCache private constructor(val directory: Path, val maxSize: Long) {
    private val fs = FileSystem.SYSTEM

    init {
        fs.createDirectories(directory)
    }

    class Snapshot(val data: Path) : AutoCloseable {
        /** The entry's snapshot as coil's DiskLruCache hands it out: closed once closed, its files (metadata, data). */
        val source = EntrySnapshot(Entry(listOf(data.parent!! / (data.name + ".metadata"), data)))

        val snapshot: EntrySnapshot get() = source

        override fun close() {
            source.closed = true
        }
    }

    class EntrySnapshot(@JvmField val entry: Entry) {
        @JvmField var closed = false
    }

    class Entry(@JvmField val files: List<Path>) {
        val cleanFiles: List<Path> get() = files
    }

    private fun fileFor(key: String): Path = directory / key.encodeUtf8().sha256().hex()

    fun openSnapshot(key: String): Snapshot? {
        val file = fileFor(key)
        return if (fs.exists(file)) Snapshot(file) else null
    }

    /** Stores bytes under key, dropping the oldest files past the size limit. */
    @Synchronized
    fun put(key: String, bytes: ByteArray) {
        val file = fileFor(key)
        val tmp = directory / (file.name + ".tmp")
        fs.write(tmp) { write(bytes) }
        fs.atomicMove(tmp, file)
        val files = fs.list(directory).map { it to (fs.metadata(it).lastModifiedAtMillis ?: 0L) }.sortedBy { it.second }
        var total = files.sumOf { fs.metadata(it.first).size ?: 0L }
        for ((f, _) in files) {
            if (total <= maxSize) break
            if (f == file) continue
            total -= fs.metadata(f).size ?: 0L
            fs.delete(f)
        }
    }

    class Builder {
        private var directory: Path? = null
        private var maxSize = 250L * 1024 * 1024

        fun directory(directory: Path) = apply { this.directory = directory }
        fun maxSizeBytes(size: Long) = apply { maxSize = size }
        fun build() = DiskCache(requireNotNull(directory) { "directory == null" }, maxSize)
    }
}
