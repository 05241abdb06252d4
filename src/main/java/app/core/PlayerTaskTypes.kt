package app.core

import android.content.Context
import android.media.projection.MediaProjection
import app.aether.recognition.RecognizeOverlayService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

// The names PlayerTask.kt's kinds read the tree's classes by: the playlist store, its playlist row (kind 1) and folder
// row (kind 3); the app's container as the view model whose library the like and playlist kinds (24, 26) change, and
// a listed playlist as the one a song is added to; the bubble's recognition (kind 11) over the tree's recognizer,
// its outcome and a match.
typealias LibraryDaoImpl = PlaylistHandle
typealias EntryEntity = PlaylistEntity
typealias GroupEntity = FolderEntity
typealias MainViewModel = AppContainer
typealias Playlist = PlaylistSummary
typealias SongRecognizer = ShazamRecognizer
typealias RecognizeResult = SpotifyMarker
typealias RecognizeMatch = SongFound

/** The container's library (its track store). */
val MainViewModel.library: LibraryRepository
    get() = trackDao

/** setTrackLiked with an explicit continuation (PlayerTask kind 24). */
fun LibraryRepository.setLiked(track: Track, liked: Boolean, continuation: Continuation<Any?>): Any? =
    suspend { setTrackLiked(track, liked) }.startCoroutineUninterceptedOrReturn(continuation)

/** addTracksToPlaylist with an explicit continuation (PlayerTask kind 26). */
@Suppress("UNCHECKED_CAST")
fun LibraryRepository.addToPlaylist(playlistId: Long, tracks: List<*>, continuation: Continuation<Any?>): Any? =
    suspend { addTracksToPlaylist(playlistId, tracks as List<Track>) }.startCoroutineUninterceptedOrReturn(continuation)

/** The recognizer the bubble's capture reads, one over the container's HTTP client. */
val MainViewModel.recognizer: ek6
    get() = StateFactory.mutableStateOf(ShazamRecognizer(httpClient))

/** The identified song of a match. */
val SongFound.track: Song
    get() = song

/** The identified songs kept on the phone (ContextValues), newest first. */
object RecognizeHistory {
    @JvmStatic
    fun save(context: Context, song: Song) = ContextValues.keep(context, song)

    @JvmStatic
    fun load(context: Context): List<*> = ContextValues.fromContext(context)
}

/** The bubble's progress listener: kind 4 keeps each progress in the service's state. */
class OverlayCallback(private val service: RecognizeOverlayService, @Suppress("unused") private val kind: Int) :
    (RecognitionProgress) -> Unit {
    override fun invoke(progress: RecognitionProgress) {
        service.progress.value = progress
    }
}

/** One capture of the phone's playback over the projection, recognised (the bubble's run, as lf runs the screen's). */
class CaptureTask(
    private val projection: MediaProjection,
    private val recognizer: ShazamRecognizer,
    private val listener: (RecognitionProgress) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { capture(scope as CoroutineScope) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

    private suspend fun capture(scope: CoroutineScope): SpotifyMarker {
        val provider = object : LayoutProvider, CoroutineScope by scope {
            override fun getTarget(): LayoutTarget? = null
        }
        return provider.captureSystemAudio(projection, recognizer, listener)
    }
}
