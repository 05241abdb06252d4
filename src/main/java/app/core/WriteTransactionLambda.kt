/*
 * A suspend block that runs PercentileTransaction inside a Room write transaction on the track
 * DAO's database. The transaction is built from the DAO, the playlist id, the position and the
 * entry's id.
 */
package app.core

import androidx.room3.withWriteTransaction

internal class WriteTransactionLambda(
    private val container: AppContainer,
    private val playlistId: Long,
    private val tracks: ExistingEntry,
    private val position: Int,
) : suspend (LayoutProvider) -> Unit {
    /** The form SnapAnimationJob launches it in, with the (unused) completion last. */
    constructor(container: AppContainer, playlistId: Long, tracks: ExistingEntry, position: Int, completion: Any?) :
        this(container, playlistId, tracks, position)

    override suspend fun invoke(scope: LayoutProvider) {
        val trackDao = this.container.trackDao
        // Only the entry's id is passed on; no other field of the entry is read here.
        val entryId = this.tracks.id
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
