// Stand-in for androidx.sqlite.driver.bundled.BundledSQLiteDriver: opens files with Android's own android.database.sqlite instead of a bundled native SQLite.
package androidx.sqlite.driver.bundled

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.SQLiteStatement

class BundledSQLiteDriver : SQLiteDriver {
    override fun open(fileName: String): SQLiteConnection {
        val db = if (fileName == ":memory:") {
            SQLiteDatabase.create(null)
        } else {
            SQLiteDatabase.openDatabase(
                fileName, null,
                SQLiteDatabase.CREATE_IF_NECESSARY or SQLiteDatabase.OPEN_READWRITE,
            )
        }
        return AndroidConnection(db)
    }
}

private class AndroidConnection(val db: SQLiteDatabase) : SQLiteConnection {
    override fun prepare(sql: String): SQLiteStatement = AndroidStatement(db, sql)

    override fun inTransaction(): Boolean = db.inTransaction()

    override fun close() = db.close()
}

/**
 * Statements that give rows (SELECT, PRAGMA, WITH, VALUES) run as a cursor; BEGIN, COMMIT and
 * ROLLBACK drive the database's own transaction calls; anything else runs once as a compiled
 * statement on the first step.
 */
private class AndroidStatement(val db: SQLiteDatabase, val sql: String) : SQLiteStatement {
    private val args = HashMap<Int, Any?>()
    private var cursor: Cursor? = null
    private var done = false
    private val verb = sql.trimStart().takeWhile { it.isLetter() }.uppercase()
    private val isQuery = verb == "SELECT" || verb == "PRAGMA" || verb == "WITH" || verb == "VALUES"

    override fun bindBlob(index: Int, value: ByteArray) { args[index] = value }
    override fun bindDouble(index: Int, value: Double) { args[index] = value }
    override fun bindLong(index: Int, value: Long) { args[index] = value }
    override fun bindText(index: Int, value: String) { args[index] = value }
    override fun bindNull(index: Int) { args[index] = null }

    private fun row(): Cursor = cursor ?: throw IllegalStateException("No row: step() first")

    override fun getBlob(index: Int): ByteArray = row().getBlob(index)
    override fun getDouble(index: Int): Double = row().getDouble(index)
    override fun getLong(index: Int): Long = row().getLong(index)
    override fun getText(index: Int): String = row().getString(index)
    override fun isNull(index: Int): Boolean = row().isNull(index)

    override fun getColumnCount(): Int = openCursor().columnCount
    override fun getColumnName(index: Int): String = openCursor().getColumnName(index)

    /** Hands the bound values to a platform query or statement. */
    private fun bindAll(program: SQLiteProgram, bound: Map<Int, Any?>) {
        for ((i, v) in bound) {
            when (v) {
                null -> program.bindNull(i)
                is Long -> program.bindLong(i, v)
                is Double -> program.bindDouble(i, v)
                is ByteArray -> program.bindBlob(i, v)
                else -> program.bindString(i, v.toString())
            }
        }
    }

    private fun openCursor(): Cursor {
        cursor?.let { return it }
        check(isQuery) { "Not a query: $sql" }
        val bound = args
        val opened = db.rawQueryWithFactory(
            { _, driver, editTable, query: SQLiteQuery ->
                bindAll(query, bound)
                SQLiteCursor(driver, editTable, query)
            },
            sql, null, "",
        )
        cursor = opened
        return opened
    }

    override fun step(): Boolean {
        if (isQuery) return openCursor().moveToNext()
        if (done) return false
        done = true
        when (verb) {
            "BEGIN" -> if (sql.contains("IMMEDIATE", true) || sql.contains("EXCLUSIVE", true)) {
                db.beginTransactionNonExclusive()
            } else {
                db.beginTransaction()
            }
            "COMMIT", "END" -> { db.setTransactionSuccessful(); db.endTransaction() }
            "ROLLBACK" -> db.endTransaction()
            else -> db.compileStatement(sql).use { st ->
                bindAll(st, args)
                st.execute()
            }
        }
        return false
    }

    override fun reset() {
        cursor?.close()
        cursor = null
        done = false
    }

    override fun clearBindings() = args.clear()

    override fun close() {
        cursor?.close()
        cursor = null
    }
}
