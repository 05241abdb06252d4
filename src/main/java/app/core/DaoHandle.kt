package app.core

import androidx.room3.RoomDatabase
import androidx.room3.coroutines.FlowUtil
import androidx.room3.util.DBUtil
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** What the database-backed DAOs share: their database, a flow re-read when its tables change, a write and a read. */
abstract class DaoHandle(@JvmField val db: RoomDatabase) {

    /** The database under the name a generated DAO's callers read it by. */
    val database: RoomDatabase get() = db

    protected fun <R> observe(vararg tables: String, block: (SQLiteConnection) -> R): Flow<R> =
        FlowUtil.createFlow(db, false, arrayOf(*tables)) { block(it) }

    protected suspend fun <R> write(block: (SQLiteConnection) -> R): R =
        DBUtil.performSuspending(db, false, true) { block(it) }

    protected suspend fun <R> read(block: (SQLiteConnection) -> R): R =
        DBUtil.performSuspending(db, true, false) { block(it) }
}
