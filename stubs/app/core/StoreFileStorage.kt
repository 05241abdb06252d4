// Stand-in for androidx.datastore's FileStorage and its process coordinators (LambdaSingletons.fallbackCoordinatorFactory, ScopedCoordinatorFactory): the store's file, read and written through its serializer, its writes counted.
package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicInteger

/** The file [produceFile] gives, read and written through [serializer]; [coordinatorFactory] makes the file's coordinator. */
class StoreFileStorage(
    private val serializer: DataSerializer,
    private val coordinatorFactory: (File) -> StoreCoordinator,
    private val produceFile: ClickAction,
) {
    fun createConnection(): StoreConnection {
        val file = (produceFile.invoke() as File).canonicalFile
        return FileConnection(file, serializer, coordinatorFactory(file))
    }
}

/** One process's lock on a store's file and the count of its writes (DataStore's SingleProcessCoordinator). */
class StoreCoordinator {
    val lock = Mutex()
    val version = AtomicInteger()
}

/** The coordinator factories PreferencesCodec hands the storage: without the native shared counter, the single-process one. */
object LambdaSingletons {
    @JvmField
    val fallbackCoordinatorFactory: (File) -> StoreCoordinator = { StoreCoordinator() }
}

/**
 * The coordinator factory of a store whose native shared counter loaded (DataStore's MultiProcessCoordinator, kind 9
 * of its lambdas): the counter library is not here, so it counts within the process, as [LambdaSingletons]' does.
 */
class ScopedCoordinatorFactory(val scope: CoroutineScope, val kind: Byte) : (File) -> StoreCoordinator {
    override fun invoke(file: File): StoreCoordinator = StoreCoordinator()
}

private class FileConnection(
    private val file: File,
    private val serializer: DataSerializer,
    private val coordinator: StoreCoordinator,
) : StoreConnection {
    override val counter = VersionCounter { coordinator.version.get() }

    /** The stored value; the serializer's empty value while no file is written. */
    override suspend fun read(): Any? =
        try {
            FileInputStream(file).use { serializer.readPreferences(it) }
        } catch (e: FileNotFoundException) {
            if (file.exists()) throw e
            serializer.createEmptyMap()
        }

    /** Writes a scratch file beside the store's, syncs it and renames it over the store's file. */
    override suspend fun write(value: Any?) {
        coordinator.lock.withLock {
            file.parentFile?.mkdirs()
            val scratch = File(file.path + ".tmp")
            FileOutputStream(scratch).use { out ->
                serializer.writePreferences(value, StoreOutputStream(out))
                out.fd.sync()
            }
            if (!scratch.renameTo(file)) {
                throw IOException("Unable to rename $scratch to $file.")
            }
            coordinator.version.incrementAndGet()
        }
    }
}
