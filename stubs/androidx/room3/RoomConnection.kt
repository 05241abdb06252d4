// Stand-in for the connection handling of androidx.room3 (opening, schema set-up, locking, transactions, write notifications).
package androidx.room3

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Marks a coroutine that already holds the connection (inside a transaction). */
internal class HeldConnection(val db: RoomDatabase, val connection: SQLiteConnection) :
    AbstractCoroutineContextElement(HeldConnection) {
    var wrote = false
    companion object Key : CoroutineContext.Key<HeldConnection>
}

/** Opens the file on first use: creates the schema for a new file, else checks it. */
private suspend fun RoomDatabase.openedConnection(): SQLiteConnection {
    connection?.let { return it }
    val conn = driver.open(path)
    if (journalMode == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
        conn.prepare("PRAGMA journal_mode=WAL").use { it.step() }
    }
    val delegate = openDelegate
    val current = conn.prepare("PRAGMA user_version").use { if (it.step()) it.getLong(0).toInt() else 0 }
    if (current == 0) {
        conn.execSQL("BEGIN IMMEDIATE TRANSACTION")
        try {
            delegate.createAllTables(conn)
            delegate.onCreate(conn)
            conn.execSQL("PRAGMA user_version = ${delegate.version}")
            conn.execSQL("COMMIT TRANSACTION")
        } catch (t: Throwable) {
            conn.execSQL("ROLLBACK TRANSACTION")
            throw t
        }
    } else if (current != delegate.version) {
        throw IllegalStateException("No migration from version $current to ${delegate.version}")
    } else {
        val result = delegate.onValidateSchema(conn)
        check(result.isValid) { "Room cannot verify the data integrity. ${result.expectedFoundMsg}" }
    }
    delegate.onOpen(conn)
    connection = conn
    return conn
}

/** Runs block on the database thread with the connection, holding the lock unless this coroutine already does. */
internal suspend fun <R> RoomDatabase.runWithConnection(write: Boolean, block: suspend (SQLiteConnection) -> R): R {
    val held = coroutineContext[HeldConnection]
    if (held != null && held.db === this) {
        return withContext(databaseDispatcher) {
            block(held.connection).also { if (write) held.wrote = true }
        }
    }
    // The lock is taken and given back on the database thread, so a caller whose own thread is
    // blocked (runBlocking on the main thread) never holds it while it waits to resume there.
    val result = withContext(databaseDispatcher) {
        connectionLock.withLock { block(openedConnection()) }
    }
    if (write) invalidationTracker.notifyWritten()
    return result
}

/** Runs block inside one transaction, committed when it returns and rolled back when it throws. */
internal suspend fun <R> RoomDatabase.runInTransaction(write: Boolean, block: suspend (SQLiteConnection) -> R): R {
    val held = coroutineContext[HeldConnection]
    if (held != null && held.db === this) {
        return block(held.connection).also { if (write) held.wrote = true }
    }
    val (result, wrote) = withContext(databaseDispatcher) {
        connectionLock.withLock {
            val conn = openedConnection()
            val element = HeldConnection(this@runInTransaction, conn)
            conn.execSQL(if (write) "BEGIN IMMEDIATE TRANSACTION" else "BEGIN DEFERRED TRANSACTION")
            val value = try {
                withContext(element) { block(conn) }
            } catch (t: Throwable) {
                withContext(databaseDispatcher) { conn.execSQL("ROLLBACK TRANSACTION") }
                throw t
            }
            withContext(databaseDispatcher) { conn.execSQL("COMMIT TRANSACTION") }
            value to (write || element.wrote)
        }
    }
    if (wrote) invalidationTracker.notifyWritten()
    return result
}

/** What a transaction block runs in. */
interface TransactionScope<T>

private object TransactionScopeImpl : TransactionScope<Any?>

suspend fun <R> RoomDatabase.withWriteTransaction(block: suspend TransactionScope<R>.() -> R): R =
    runInTransaction(true) {
        @Suppress("UNCHECKED_CAST")
        (TransactionScopeImpl as TransactionScope<R>).block()
    }

suspend fun <R> RoomDatabase.withReadTransaction(block: suspend TransactionScope<R>.() -> R): R =
    runInTransaction(false) {
        @Suppress("UNCHECKED_CAST")
        (TransactionScopeImpl as TransactionScope<R>).block()
    }
