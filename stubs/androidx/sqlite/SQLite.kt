// Stand-in for androidx.sqlite (SQLiteConnection, SQLiteStatement, SQLiteDriver, execSQL), backed by Android's own android.database.sqlite.
package androidx.sqlite

/** A prepared statement: bind values by 1-based index, step through rows, read columns by 0-based index. */
interface SQLiteStatement : AutoCloseable {
    fun bindBlob(index: Int, value: ByteArray)
    fun bindDouble(index: Int, value: Double)
    fun bindLong(index: Int, value: Long)
    fun bindText(index: Int, value: String)
    fun bindNull(index: Int)
    fun bindInt(index: Int, value: Int) = bindLong(index, value.toLong())
    fun bindBoolean(index: Int, value: Boolean) = bindLong(index, if (value) 1L else 0L)
    fun getBlob(index: Int): ByteArray
    fun getDouble(index: Int): Double
    fun getLong(index: Int): Long
    fun getText(index: Int): String
    fun getInt(index: Int): Int = getLong(index).toInt()
    fun getBoolean(index: Int): Boolean = getLong(index) != 0L
    fun isNull(index: Int): Boolean
    fun getColumnCount(): Int
    fun getColumnName(index: Int): String
    fun getColumnNames(): List<String> = List(getColumnCount()) { getColumnName(it) }
    /** Runs the statement; true while a result row is available. */
    fun step(): Boolean
    fun reset()
    fun clearBindings()
    override fun close()
}

/** One open database file. */
interface SQLiteConnection : AutoCloseable {
    fun prepare(sql: String): SQLiteStatement
    fun inTransaction(): Boolean
    override fun close()
}

/** Opens connections to database files. */
interface SQLiteDriver {
    fun open(fileName: String): SQLiteConnection
}

/** Runs one statement that returns no rows of interest. */
fun SQLiteConnection.execSQL(sql: String) {
    prepare(sql).use { it.step() }
}
