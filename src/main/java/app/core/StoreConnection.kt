package app.core

import kotlin.coroutines.Continuation

/**
 * A store's file connection (the one SyncHost.store opens): [query] runs a read block over it, handing it the
 * connection and whether the caller holds the write lock; [read] reads the stored value.
 */
interface StoreConnection {
    suspend fun read(): Any?

    suspend fun query(block: suspend (StoreConnection, Boolean) -> Any?): Any? = block(this, false)
}

/** The read block SyncManagerHost.pollHost runs over a [StoreConnection] (its only kind, 3): the stored value. */
class StoreQuery(arity: Int, completion: Continuation<*>?, kind: Int) : suspend (StoreConnection, Boolean) -> Any? {
    override suspend fun invoke(connection: StoreConnection, lockHeld: Boolean): Any? = connection.read()
}
