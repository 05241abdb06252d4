package app.core

/**
 * A store that writes its data through: [sync] with a value writes it (the flag tells whether the write may be
 * skipped when the value is unchanged), [sync] with a flag alone reads the stored data again, [resumeSession] and
 * [resume] take up a session that was left waiting,
 * [load] reads the stored data with its hash and version. The frames CoroutineState, SuspendStateMachine,
 * ResumeContinuation2 and SuspendLambdaState are those of these calls.
 */
interface SyncHost {
    suspend fun sync(value: Any?, skipUnchanged: Boolean): Any?

    suspend fun sync(skipUnchanged: Boolean): Any?

    suspend fun resumeSession(session: Any?, skipUnchanged: Boolean): Any?

    suspend fun resume(): Any?

    /** Reads the stored data; the flag tells whether the caller already holds the write lock. */
    suspend fun load(lockHeld: Boolean): ValueHash

    /** The counter whose count is the stored data's version. */
    fun counter(): VersionCounter

    /** [counter] under the name SyncManagerHost reads the version by. */
    fun scoreSource(): VersionCounter = counter()

    /** The store's file connection, opened on first use; SyncManagerHost.pollHost reads through it. */
    val store: kotlin.Lazy<StoreConnection>
}

/** Counts the writes made to a store: its count is the version of the data last read. */
fun interface VersionCounter {
    suspend fun count(): Int

    /** [count] under the name SyncManagerHost calls. */
    suspend fun read(): Int = count()
}
