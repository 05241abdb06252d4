// Stand-in for androidx.room3.coroutines.FlowUtil: a query that runs again after every write to the database.
package androidx.room3.coroutines

import androidx.room3.RoomDatabase
import androidx.room3.util.DBUtil
import androidx.sqlite.SQLiteConnection
import app.core.QueryFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object FlowUtil {
    @JvmStatic
    fun <R> createFlow(
        db: RoomDatabase,
        inTransaction: Boolean,
        tableNames: Array<String>,
        block: suspend (SQLiteConnection) -> R,
    ): QueryFlow<R> = QueryFlow(db.invalidationTracker.version
        .map { DBUtil.performSuspending(db, true, inTransaction, block) }
        .distinctUntilChanged())
}
