package app.core

import android.content.Context
import android.media.projection.MediaProjection
import android.net.Uri
import app.aether.recognition.RecognizeOverlayService
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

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

/** The bubble's progress listener: TaggedFunction3 kind 4 keeps each progress in the service's state. */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun OverlayCallback(service: RecognizeOverlayService, kind: Int) =
    TaggedFunction3(service, kind.toByte()) as (RecognitionProgress) -> Unit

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

// Kind 4 (the Profile page's account from the server, WrappedCards): the account and the page's last candidate.
typealias MediaInfo = AccountInfo
typealias MediaInfoCache = WrappedCards

/** The signed-in account's profile (PlayerTask kind 4): SuspendWorker kind 2 refreshes it from the music service. */
fun MainViewModel.loadMediaInfo(continuation: Continuation<Any?>): Any? =
    suspend { SuspendWorker(2, null, AccountHost(this)).invoke(null) }.startCoroutineUninterceptedOrReturn(continuation)

// Kinds 5 and 6 (WrappedCards' song rows): the row's artwork, looked up by the metadata resolver.
typealias ArtworkSet = ArtworkSource
typealias SongDetails = TopSong

val ArtworkSource.images: List<ArtworkImage> get() = items
val ArtworkImage.uri: String get() = url
val WrappedCard.song: Track get() = track
val TopSong.song: Track get() = track

/** fetchArtwork with an explicit continuation. */
fun MetadataResolver2.load(track: Track, continuation: Continuation<Any?>): Any? =
    suspend { fetchArtwork(track) }.startCoroutineUninterceptedOrReturn(continuation)

// Kinds 7 and 8: the saved queue's rows (its songs, and its state row).
typealias RecordDaoImpl = QueueHandle
typealias RecordEntity = TrackUpsert

// Kind 10: an image request run on the loader's main context (coil's execute).
typealias RecognizeClient = coil3.ImageLoader
typealias RecognizeRequest = coil3.request.ImageRequest

/** The loader's options as kind 10 reads them: the context its requests run in (coil's main one). */
class LoaderConfig(@JvmField val context: kotlin.Lazy<CoroutineContext>)

val coil3.ImageLoader.config: LoaderConfig get() = LoaderConfig(lazy { Dispatchers.Main.immediate })

/** The request's run as an async block. */
class RecognizeTask(
    private val loader: coil3.ImageLoader,
    private val request: coil3.request.ImageRequest,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { loader.execute(request) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

// Kind 14: a stream of the player's environment, the pair its client and fetch mode.
val wx3.a_3: Any? get() = saveBlock
val wx3.b: Any? get() = restoreBlock

typealias StreamClient = AetherEnv
typealias StreamPipe = FetchMode

/** AetherEnv.stream under its compiled name (a track id's value), with an explicit continuation. */
fun AetherEnv.stream_layEpMc(id: String, mode: FetchMode, track: Track?, continuation: Continuation<Any?>): Any? =
    suspend { stream(TrackId(id), mode, track) }.startCoroutineUninterceptedOrReturn(continuation)

// Kind 18 (Settings' export picker's answer): the whole library written to the picked document, the count shown.
typealias MessageSink = UserNotices

/** The library's exporter. */
fun MainViewModel.backup(): PlaylistImporter = getArtistArt()

/** uriResolveJob (every playlist and the liked songs written to [uri]) as a block; its answer is the count, or null. */
class ExportTask(
    private val exporter: PlaylistImporter,
    private val uri: Uri,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        suspend { uriResolveJob(exporter, uri) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

// Kinds 19 and 20 (radio suggestions): the source's related songs, and an artist's best songs from its search.
typealias MusicApi = MediaSource

/** A song suggested after [seed] (null when it came from an artist's search). */
class SongSuggestion(@JvmField val song: Track, @JvmField val seed: Track?)

/** The source's answer as a music API answer: a success's value as its data. */
private fun apiAnswer(answer: Any?): Any? = if (answer is Success<*>) ApiSuccess(answer.value) else answer

/** related with an explicit continuation. */
fun MusicApi.related(track: Track, continuation: Continuation<Any?>): Any? =
    suspend { apiAnswer(related(track)) }.startCoroutineUninterceptedOrReturn(continuation)

/** search with an explicit continuation. */
fun MusicApi.search(query: String, filter: SearchFilter?, continuation: Continuation<Any?>): Any? =
    suspend { apiAnswer(search(query, filter)) }.startCoroutineUninterceptedOrReturn(continuation)

/** The songs of a search's answer. */
val SearchResult.songs: List<Track> get() = items.filterIsInstance<Track>()

// Kind 23 (a tap gesture's press, SessionInitJob): the press block's run over the press scope.
typealias nu6 = PlayerStateCollector
typealias eb5 = MutexDensityGate

// Kind 22: an incomplete queue entry filled from a list (ChartController.loadNext).
typealias SongCache = ChartController

/** loadNext with an explicit continuation. */
@Suppress("UNCHECKED_CAST")
fun ChartController.save(entry: Track, list: ArrayList<*>, continuation: Continuation<Any?>): Any? =
    suspend { loadNext(entry, list as ArrayList<Track>) }.startCoroutineUninterceptedOrReturn(continuation)

/** The copy with the given context and the track's other values (kind 19's query, as Track.copy takes its mask). */
fun Track.Companion.copyWithDefaults(
    track: Track, title: String?, artists: List<Artist>?, album: AlbumRef?, durationMs: Long?, artwork: ArtworkSource?,
    kind: MediaKind?, explicit: Boolean, year: Int?, plays: String?, context: PlayContext?, mask: Int,
): Track = Track.copy(track, title, artists, album, durationMs, artwork, kind, explicit, year, plays, context, mask)

/** createPlaylist's defaults form (mask 6: no description, no folder), with an explicit continuation (kind 25). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun LibraryRepository.Companion.createPlaylist(
    library: LibraryRepository, name: String, tracks: List<*>, continuation: Continuation<Any?>, mask: Int,
): Any? = suspend { library.createPlaylist(name, tracks = tracks as List<Track>) }.startCoroutineUninterceptedOrReturn(continuation)

// Kinds 27 and 28 (the importer's playlists): one playlist saved with its matches, and a profile's playlists read
// three at a time.
typealias BackupManager = PlaylistImporter
typealias BackupData = ImportedPlaylist

/** savePlaylist with an explicit continuation. */
@Suppress("UNCHECKED_CAST")
fun PlaylistImporter.importEntries(playlist: ImportedPlaylist, targets: List<*>, continuation: Continuation<Any?>): Any? =
    suspend { savePlaylist(playlist, targets as List<Track?>) }.startCoroutineUninterceptedOrReturn(continuation)

/** One Spotify playlist of a profile read within the limit: its playlist, or null when it can't be read. */
class ImportFileTask(
    private val limit: Semaphore,
    private val id: String,
    private val importer: PlaylistImporter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        limit.withPermit {
            (importer.resolveUrl("https://open.spotify.com/playlist/$id") as? ParseSuccess)?.library?.playlists?.firstOrNull()
        }
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/**
 * SearchTask's kind 4 (PlayerTask kind 9, before the list's pending request is cleared): the request [key] of the
 * reorderable list's [source]. No file shows its body and nothing creates PlayerTask kind 9, so the block does nothing.
 */
@Suppress("UNUSED_PARAMETER", "FunctionName")
fun SearchTask(model: SearchViewModel, source: SearchSource, key: String, completion: Continuation<*>?, kind: Int):
    (Any?, Any?) -> Any? = { _, _ -> Unit }
