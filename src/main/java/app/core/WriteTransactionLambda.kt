package app.core

import androidx.room3.withWriteTransaction

internal class WriteTransactionLambda(
    private val container: AppContainer,
    private val playlistId: Long,
    private val tracks: ExistingEntry,
    private val position: Int,
) : suspend (LayoutProvider) -> Unit {
    override suspend fun invoke(scope: LayoutProvider) {
        val trackDao = this.container.trackDao
        val entryId = this.tracks.id
        // All of PercentileTransaction runs inside one write transaction, so its changes commit or
        // roll back together.
        trackDao.database.withWriteTransaction(
            PercentileTransaction(
                trackDao,
                this.playlistId,
                this.position,
                entryId,
            ),
        )
    }
}
