package app.core

import androidx.room3.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Records a submitted search in the search history: the `search` table keeps each query once, with the time it was
 * last asked (`at`), and HomeScreenKt's history list reads the newest ten (DaoQueryContinuation kind 8). Kind 0 is
 * the search bar's submit (SuspendLambda3 kind 17), kind 2 the search page's (HomeScreenKt's submitSearch names it
 * RecordSearchTask); kind 3 removes the query from the history (the recent searches' close).
 */
class SearchTask(
    private val app: AppContainer,
    private val query: String,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        performSuspending(app.trackDao.database, false, true) { connection ->
            val forget = kind == 3.toByte()
            val statement = connection.prepare(if (forget) "DELETE FROM search WHERE `query` = ?" else "INSERT OR REPLACE INTO search (`query`, at) VALUES (?, ?)")
            try {
                statement.bindText(1, query)
                if (!forget) statement.bindLong(2, System.currentTimeMillis())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
