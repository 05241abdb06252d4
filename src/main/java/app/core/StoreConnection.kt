package app.core

import kotlin.coroutines.Continuation

/**
 * A store's file connection (the one SyncHost.store opens): [query] runs a read block over it, handing it the
 * connection and whether the caller holds the write lock; [read] reads the stored value and [write] replaces it.
 */
interface StoreConnection {
    suspend fun read(): Any?

    /** Writes the value in the stored value's place and counts the write. */
    suspend fun write(value: Any?)

    /** The count of the writes made: the stored value's version. */
    val counter: VersionCounter

    suspend fun query(block: suspend (StoreConnection, Boolean) -> Any?): Any? = block(this, false)
}

/** The read block SyncManagerHost.pollHost runs over a [StoreConnection] (its only kind, 3): the stored value. */
class StoreQuery(arity: Int, completion: Continuation<*>?, kind: Int) : suspend (StoreConnection, Boolean) -> Any? {
    override suspend fun invoke(connection: StoreConnection, lockHeld: Boolean): Any? = connection.read()
}
