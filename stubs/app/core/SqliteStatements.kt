// Stand-in for androidx.sqlite's framework driver internals under the names SqliteConnection calls (its database, statements, transaction verbs and error), run on Android's own android.database.sqlite.
package app.core

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.SQLiteStatement

/** The open platform database a connection works on. */
class DatabaseWrapper(@JvmField val delegate: SQLiteDatabase) {
    fun close() = delegate.close()
}

/** What a transaction statement does to the platform database. */
enum class TransactionKind { BEGIN_DEFERRED, BEGIN_IMMEDIATE, BEGIN_EXCLUSIVE, END, ROLLBACK }

/** The driver's error: an SQLite result code and its message. */
object Slice {
    @JvmStatic
    fun chunked(code: Int, message: String?): Nothing = throw SQLiteException("Error code: $code, message: $message")
}

/** A statement of one connection: values bound by 1-based index, kept until the statement runs. */
abstract class SqlStatement(@JvmField val connection: DatabaseWrapper, @JvmField val sql: String) : SQLiteStatement {
    protected val args = HashMap<Int, Any?>()

    override fun bindBlob(index: Int, value: ByteArray) { args[index] = value }
    override fun bindDouble(index: Int, value: Double) { args[index] = value }
    override fun bindLong(index: Int, value: Long) { args[index] = value }
    override fun bindText(index: Int, value: String) { args[index] = value }
    override fun bindNull(index: Int) { args[index] = null }
    override fun clearBindings() = args.clear()

    /** Hands the bound values to a platform query or statement. */
    protected fun bindAll(program: SQLiteProgram) {
        for ((i, v) in args) {
            when (v) {
                null -> program.bindNull(i)
                is Long -> program.bindLong(i, v)
                is Double -> program.bindDouble(i, v)
                is ByteArray -> program.bindBlob(i, v)
                else -> program.bindString(i, v.toString())
            }
        }
    }
}

/** A statement that gives rows (SELECT, PRAGMA, WITH): it runs as a cursor, one row a step. */
class QuerySqlStatement(connection: DatabaseWrapper, sql: String) : SqlStatement(connection, sql) {
    private var cursor: Cursor? = null

    private fun row(): Cursor = cursor ?: throw IllegalStateException("No row: step() first")

    private fun openCursor(): Cursor = cursor ?: connection.delegate.rawQueryWithFactory(
        { _, driver, editTable, query: SQLiteQuery ->
            bindAll(query)
            SQLiteCursor(driver, editTable, query)
        },
        sql, null, "",
    ).also { cursor = it }

    override fun getBlob(index: Int): ByteArray = row().getBlob(index)
    override fun getDouble(index: Int): Double = row().getDouble(index)
    override fun getLong(index: Int): Long = row().getLong(index)
    override fun getText(index: Int): String = row().getString(index)
    override fun isNull(index: Int): Boolean = row().isNull(index)
    override fun getColumnCount(): Int = openCursor().columnCount
    override fun getColumnName(index: Int): String = openCursor().getColumnName(index)
    override fun step(): Boolean = openCursor().moveToNext()

    override fun reset() = close()

    override fun close() {
        cursor?.close()
        cursor = null
    }
}

/**
 * Any other statement: a transaction verb drives the database's own transaction calls, a statement with [rows]
 * (a journal mode change, which answers a row) runs as that query, anything else runs once on the first step.
 */
class OtherSqlStatement private constructor(
    connection: DatabaseWrapper,
    sql: String,
    private val verb: TransactionKind?,
    private val rows: QuerySqlStatement?,
) : SqlStatement(connection, sql) {
    private var done = false

    constructor(connection: DatabaseWrapper, sql: String) : this(connection, sql, null, null)
    constructor(connection: DatabaseWrapper, sql: String, verb: TransactionKind) : this(connection, sql, verb, null)
    constructor(connection: DatabaseWrapper, sql: String, rows: QuerySqlStatement) : this(connection, sql, null, rows)

    private fun rows(): QuerySqlStatement = rows ?: throw IllegalStateException("No row: $sql gives none")

    override fun bindBlob(index: Int, value: ByteArray) { rows?.bindBlob(index, value) ?: super.bindBlob(index, value) }
    override fun bindDouble(index: Int, value: Double) { rows?.bindDouble(index, value) ?: super.bindDouble(index, value) }
    override fun bindLong(index: Int, value: Long) { rows?.bindLong(index, value) ?: super.bindLong(index, value) }
    override fun bindText(index: Int, value: String) { rows?.bindText(index, value) ?: super.bindText(index, value) }
    override fun bindNull(index: Int) { rows?.bindNull(index) ?: super.bindNull(index) }
    override fun getBlob(index: Int): ByteArray = rows().getBlob(index)
    override fun getDouble(index: Int): Double = rows().getDouble(index)
    override fun getLong(index: Int): Long = rows().getLong(index)
    override fun getText(index: Int): String = rows().getText(index)
    override fun isNull(index: Int): Boolean = rows().isNull(index)
    override fun getColumnCount(): Int = rows?.getColumnCount() ?: 0
    override fun getColumnName(index: Int): String = rows().getColumnName(index)

    override fun step(): Boolean {
        rows?.let { return it.step() }
        if (done) return false
        done = true
        val db = connection.delegate
        when (verb) {
            TransactionKind.BEGIN_IMMEDIATE -> db.beginTransactionNonExclusive()
            TransactionKind.BEGIN_DEFERRED, TransactionKind.BEGIN_EXCLUSIVE -> db.beginTransaction()
            TransactionKind.END -> { db.setTransactionSuccessful(); db.endTransaction() }
            TransactionKind.ROLLBACK -> db.endTransaction()
            null -> db.compileStatement(sql).use { st ->
                bindAll(st)
                st.execute()
            }
        }
        return false
    }

    override fun reset() {
        rows?.reset()
        done = false
    }

    override fun close() {
        rows?.close()
    }
}
