package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A data store over [storage]'s file (androidx.datastore's DataStoreImpl, as PreferencesCodec.createSharedCounterStore
 * makes it): [load] reads the stored data with its hash and version, a corrupt file taking [corruptionPolicy]'s value;
 * [sync] with a value writes it (the flag tells whether the write may be skipped when the value is unchanged), [sync]
 * with a flag alone reads the stored data again; [resume] runs the init tasks once, before the first read;
 * [resumeSession] reads the data, after the init tasks. The frames CoroutineState, SuspendStateMachine,
 * ResumeContinuation2 and SuspendLambdaState are those of these calls.
 */
class SyncHost(
    private val storage: StoreFileStorage,
    initTasks: List<*>,
    private val corruptionPolicy: CorruptionPolicy,
    /** The scope the store's work belongs to. */
    val scope: CoroutineScope,
) {
    private val initTasks = InitTasks(initTasks)
    private val initLock = Mutex()
    private var initialized = false

    /** The data last read or written, with its hash and version. */
    private var cached: ValueHash? = null

    /** The store's file connection, opened on first use; SyncManagerHost.pollHost reads through it. */
    val store: kotlin.Lazy<StoreConnection> = lazy { storage.createConnection() }

    /** The counter whose count is the stored data's version. */
    fun counter(): VersionCounter = store.value.counter

    /** [counter] under the name SyncManagerHost reads the version by. */
    fun scoreSource(): VersionCounter = counter()

    /** Reads the stored data; the flag tells whether the caller already holds the write lock. */
    suspend fun load(lockHeld: Boolean): ValueHash =
        try {
            val value = store.value.read()
            ValueHash(value, value?.hashCode() ?: 0, counter().count())
        } catch (e: CorruptedDataException) {
            val value = corruptionPolicy.handleCorruption(e)
            sync(value, false)
            ValueHash(value, value?.hashCode() ?: 0, counter().count())
        }

    suspend fun sync(value: Any?, skipUnchanged: Boolean): Any? {
        if (skipUnchanged && cached?.let { it.value == value } == true) {
            return value
        }
        store.value.write(value)
        cached = ValueHash(value, value?.hashCode() ?: 0, counter().count())
        return value
    }

    suspend fun sync(skipUnchanged: Boolean): Any? {
        val data = load(false)
        cached = data
        return data.value
    }

    suspend fun resume(): Any? {
        initLock.withLock {
            if (!initialized) {
                cached = SessionLockTask(this, initTasks)()
                initialized = true
            }
        }
        return cached?.value
    }

    suspend fun resumeSession(session: Any?, skipUnchanged: Boolean): Any? {
        resume()
        val current = cached
        // The data read last stands while nothing has been written since.
        return if (current != null && current.version == counter().count()) current.value else sync(skipUnchanged)
    }
}

/** Counts the writes made to a store: its count is the version of the data last read. */
fun interface VersionCounter {
    suspend fun count(): Int

    /** [count] under the name SyncManagerHost calls. */
    suspend fun read(): Int = count()
}
