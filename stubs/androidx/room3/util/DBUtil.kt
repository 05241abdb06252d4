// Stand-in for androidx.room3.util.DBUtil: runs DAO work on the database connection (a body gets its
// continuation in the form it takes).
package androidx.room3.util

import androidx.room3.RoomDatabase
import androidx.room3.runInTransaction
import androidx.room3.runWithConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.core.py0
import app.core.re2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

object DBUtil {
    /** Runs block with the connection; inTransaction wraps it in one transaction. */
    @JvmStatic
    suspend fun <R> performSuspending(
        db: RoomDatabase,
        isReadOnly: Boolean,
        inTransaction: Boolean,
        block: suspend (SQLiteConnection) -> R,
    ): R = handOn(block).let { body ->
        if (inTransaction) db.runInTransaction(!isReadOnly, body) else db.runWithConnection(!isReadOnly, body)
    }

    /** performSuspending in the compiled form a hand-written body calls it by: a re2 body, the caller's continuation last. */
    @JvmStatic
    fun performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: re2, continuation: Continuation<Any?>): Any? =
        suspend { performSuspending(db, isReadOnly, inTransaction, handOn<Any?>(block)) }.startCoroutineUninterceptedOrReturn(continuation)

    private fun <R> handOn(block: suspend (SQLiteConnection) -> R): suspend (SQLiteConnection) -> R {
        val body = block as Any
        return if (body is re2) handOn(body) else block
    }

    /** A body (re2, such as DaoQueryContinuation) takes its continuation as a py0: it gets one that resumes the caller. */
    @Suppress("UNCHECKED_CAST")
    internal fun <R> handOn(body: re2): suspend (SQLiteConnection) -> R {
        return { connection ->
            suspendCoroutineUninterceptedOrReturn { caller ->
                body.invoke(connection, object : py0 {
                    override val context get() = caller.context

                    override fun resumeWith(result: Result<Any?>) = caller.resumeWith(result as Result<R>)
                })
            }
        }
    }

    /** Deletes every row of the given tables in one transaction. */
    @JvmStatic
    suspend fun performClear(db: RoomDatabase, hasForeignKeys: Boolean, tableNames: Array<String>) {
        db.runInTransaction(true) { conn ->
            if (hasForeignKeys) conn.execSQL("PRAGMA defer_foreign_keys = TRUE")
            for (table in tableNames) conn.execSQL("DELETE FROM `$table`")
        }
    }
}

suspend fun <R> performSuspending(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: suspend (SQLiteConnection) -> R,
): R = DBUtil.performSuspending(db, isReadOnly, inTransaction, block)

/** performSuspending over a body (re2, such as DaoQueryContinuation). */
suspend fun performSuspending(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: re2): Any? =
    DBUtil.performSuspending(db, isReadOnly, inTransaction, DBUtil.handOn<Any?>(block))

/** Drops the triggers that keep full-text tables in step; this schema has none, so usually nothing. */
fun dropFtsSyncTriggers(connection: SQLiteConnection) {
    val names = ArrayList<String>()
    connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { st ->
        while (st.step()) names.add(st.getText(0))
    }
    for (name in names) {
        if (name.startsWith("room_fts_content_sync_")) connection.execSQL("DROP TRIGGER IF EXISTS `$name`")
    }
}

object SQLiteStatementUtil {
    /** The index of the named result column, with or without backticks; throws when absent. */
    @JvmStatic
    fun getColumnIndexOrThrow(stmt: androidx.sqlite.SQLiteStatement, name: String): Int {
        val count = stmt.getColumnCount()
        for (i in 0 until count) {
            if (stmt.getColumnName(i) == name || stmt.getColumnName(i) == "`$name`") return i
        }
        throw IllegalArgumentException("Column '$name' does not exist. Available columns: ${stmt.getColumnNames()}")
    }
}
