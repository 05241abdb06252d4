package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies by kind:
 * - 29, a Listen Together host's broadcast job: the room plays the track it was made for (the sheet's track,
 *   when it is not already playing), then sends the player's state to the room.
 * - 30, PlayerScreenKt.VideoPlayer's release effect (keyed on whether the track's video state is released): once
 *   the state of a track whose video showed is released (another track plays), the screen's callback runs.
 * - 28, the status poll's unavailable branch (pollStatus): the status it added to the history fades in.
 * - 13 and 14, an album's and an artist's Follow button (ActionInvoker kinds 2 and 1): the album or artist is kept in
 *   the library (the `saved` table, kinds "album" and "artist"), or dropped when the page's follow state, which
 *   reads that row, says it is followed.
 */
class SyncSuspendLambda2 private constructor(
    private val kind: Byte,
    private val room: ConnectionHolder?,
    private val track: Track?,
    private val video: PlayerState3?,
    private val showVideo: Boolean,
    private val onReleased: ClickAction?,
    private val app: AppContainer? = null,
    private val followed: ResourceRef? = null,
    private val following: FloatState? = null,
    private val status: AnimatedState? = null,
) : suspend (CoroutineScope) -> Unit {

    constructor(status: AnimatedState, @Suppress("UNUSED_PARAMETER") history: HistoryList, completion: Continuation<*>?, kind: Byte) :
        this(kind, null, null, null, false, null, status = status)

    constructor(room: ConnectionHolder, track: Track?, completion: Any?, kind: Byte) :
        this(kind, room, track, null, false, null)

    constructor(state: PlayerState3, showVideo: Boolean, app: AppContainer, onReleased: ClickAction, completion: Continuation<*>?) :
        this(30, null, null, state, showVideo, onReleased)

    constructor(app: AppContainer, artist: MediaRecord, following: FloatState, completion: Continuation<*>?, kind: Byte) :
        this(kind, null, null, null, false, null, app,
            ResourceRef(artist.artist.id, artist.title, null, null, artist.artist.artwork, artist.subtitle), following)

    constructor(app: AppContainer, album: AlbumData, following: FloatState, completion: Continuation<*>?, kind: Byte) :
        this(kind, null, null, null, false, null, app, album.album.let {
            ResourceRef(it.id, it.title, it.artists.firstOrNull()?.name, album.tracks.size, it.artwork, it.subtitle)
        }, following)

    /**
     * MediaCacheJob kind 0's first child (kind 5) over its three values; nothing makes kind 0 and no file shows
     * kind 5's body, so it does nothing.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") first: ArtworkSource,
        @Suppress("UNUSED_PARAMETER") second: SearchSource,
        @Suppress("UNUSED_PARAMETER") third: ArtistSource,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
        kind: Byte,
    ) : this(kind, null, null, null, false, null)

    override suspend fun invoke(p1: CoroutineScope) {
        if (kind.toInt() == 5) return
        if (kind.toInt() == 28) {
            status!!.fadeIn.animateTo(1.0F)
            return
        }
        if (kind.toInt() == 13 || kind.toInt() == 14) {
            val library = app!!.trackDao.database.library()
            val item = followed!!
            if (following!!.value as Boolean) {
                library.unsaveItem(item.id)
            } else {
                library.saveItem(SavedItemEntity(item.id, if (kind.toInt() == 13) "album" else "artist", item.describe(), System.currentTimeMillis()))
            }
            return
        }
        if (kind.toInt() == 30) {
            if (video!!.isReleased() && showVideo) onReleased!!.invoke()
            return
        }
        val room = room!!
        val player = room.player as PlayerController
        if (track != null && (player.state.value as CurrentTrackHolder).current?.trackId != track.trackId) {
            player.runOrQueue(SetQueueAtAction(listOf(track), 0, 0L))
        }
        room.broadcastState()
    }
}
