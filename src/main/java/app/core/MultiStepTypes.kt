@file:Suppress("UNCHECKED_CAST")

package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.Toast
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.ui.geometry.Offset
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.aether.player.PlaybackService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The names MultiStepCoroutine.kt's kinds read the tree's classes by, and the pieces no file shows that its kinds call.

/** create with a completion of any type, as MultiStepCoroutine.invoke hands it. */
fun MultiStepCoroutine.create(value: Any?, completion: Continuation<*>): Continuation<*> = create(value, completion as Continuation<Any?>)

/** Kind 8's mix generator: the container's picks from the listener's plays (MixGenerator). */
val MainViewModel.mixGenerator: MixGenerator
    get() = MixGenerator(profileStore)

/** The store kinds 2 and 8 keep their pages and the mix in for the run ("<key>:more", "home:ai_mix"), which the Discover page reads: the container's ServiceHub run cache (PrefsStore.write). */
val MainViewModel.cache: PrefsStore
    get() = preferences

fun PrefsStore.put(value: Any?, key: String) = write(value, key)

/**
 * The "AI Picks" mix (kind 8): the [recent] plays, the [top] played and the [saved] (liked) tracks give the artists'
 * weights, built once, which make the taste profile and rank the top and liked tracks; the [lately] played tracks are
 * left out, at most [count] are picked. The picks come from the listener's own tracks, so [api] is not asked.
 */
class MixGenerator(private val ranker: SuggestionRanker) {
    fun generate(
        @Suppress("UNUSED_PARAMETER") api: MusicApi, recent: List<*>, top: List<*>, saved: List<*>, lately: List<*>, count: Int,
        @Suppress("UNUSED_PARAMETER") continuation: Continuation<Any?>,
    ): Any {
        val topStats = top.filterIsInstance<TrackPlayStat>()
        val liked = saved.filterIsInstance<Track>()
        val weights = ranker.buildProfile(topStats, recent.filterIsInstance<TrackPlayStat>().map { it.track }, liked)
        val profile = TasteProfileFactory.fromWeights(weights, recent, top, saved, 0L, 24)
        val excluded = lately.filterIsInstance<Track>().mapTo(HashSet()) { it.trackId }
        val picks = ranker.rank(null, topStats.map { it.track } + liked, excluded, weights, emptyMap(), emptySet(), count)
        return MixResult(profile, ArrayList(picks))
    }
}

/** A recent play as kind 8 reads it: its track. */
typealias RecentEntry = TrackPlayStat

val TrackPlayStat.item: Track get() = track

/** Kind 2's page of a home section (the ":more" entry): its title, the next page's token (null at the end) and items. */
data class SectionPage(@JvmField val title: String?, @JvmField val continuation: String?, @JvmField val items: List<*>)

object SectionPageDefaults {
    @JvmField
    val emptyItems: List<Any?> = emptyList()
}

/** A source's page of a listing (MediaSource.fetchPage's ReportPayload) as kinds 2 and 7 read it. */
typealias BrowsePage = ReportPayload

val ReportPayload.continuation: String? get() = nextCursor

/** A search page's key: a search answers its next page from the continuation alone, so the page has none. */
val SearchPage.id: String? get() = null

private fun pageAnswer(answer: Outcome<ReportPayload>): Any =
    if (answer is Success<ReportPayload>) ApiSuccess(answer.value) else answer

/** The page after [key] (the continuation), with an explicit continuation (kind 7). */
fun MusicApi.loadPage(@Suppress("UNUSED_PARAMETER") id: String?, key: String, continuation: Continuation<Any?>): Any? =
    suspend { pageAnswer(fetchPage(key)) }.startCoroutineUninterceptedOrReturn(continuation)

/** A section's next page as a ContinuationPage (kind 2). */
fun MusicApi.loadMore(token: String, continuation: Continuation<Any?>): Any? = suspend {
    val answer = fetchPage(token)
    if (answer is Success<ReportPayload>) ApiSuccess(ContinuationPage(answer.value.items, answer.value.nextCursor)) else answer
}.startCoroutineUninterceptedOrReturn(continuation)

/** A music API answer and a page of a list, of any value (kinds 2 and 7 read them unparameterised). */
typealias AnyApiSuccess = ApiSuccess<*>
typealias AnyContinuationPage = ContinuationPage<*>

/** A media item's kind as kind 7 reads a song's. */
val Track.type: MediaKind get() = kind

/** Kind 1's page (an artist's: the artist, its shelves and its songs) and the state its suggestions go to. */
class PageContent(@JvmField val header: Artist, @JvmField val sections: List<*>, @JvmField val tracks: List<*>)

typealias ValueScope = ProduceStateScope<Any?>

/** The container's assistant (kind 1's suggestions for a page). */
val MainViewModel.assistant: PageAssistant get() = PageAssistant

/** Kind 0's step for one item: the handler's answer joins the items, and the loaded state is set. */
class ItemTask(
    private val item: Any?,
    private val handler: ItemHandler,
    private val itemsState: MutableState,
    private val loadedState: MutableState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        val answer = handler.invoke(item)
        itemsState.value = (itemsState.value as? List<*>).orEmpty() + answer
        loadedState.value = true
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

// Kind 3: the lyrics providers' answers raced, the best ranked kept.
val FoundLyrics.origin: ProviderInfo? get() = source

fun LyricsProvider.sourceInfo(): ProviderInfo = providerInfo

val LyricsLine.timeMs: Long get() = startMs

/** Lyrics that are known to have no words (an instrumental). */
object EmptyLyrics : LyricsResult {
    val instance: EmptyLyrics get() = this
}

/** A provider whose lyrics are timed; some give word timing too. */
interface SyncedLyricsProvider {
    fun supportsWordTiming(): Boolean
}

/** The best answer so far: its provider's index, its rank (lower is better) and the lyrics. */
class RankedLyrics(@JvmField val index: Int, @JvmField val rank: Int, @JvmField val lyrics: FoundLyrics)

/** Matches a pending (index, deferred) pair of the given provider index. */
class IndexMatcher(private val index: Int, @Suppress("unused") private val kind: Int) : Function1<Any?, Boolean> {
    override fun invoke(entry: Any?): Boolean = ((entry as ValuePair).first as Number).toInt() == index
}

/** An awaited provider's answer paired with its index. */
class IndexedAwait(private val index: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? = ValuePair(index, value)
}

// Kind 4: the session's search over the container's sources and the queue.
/** The songs of the container's sources that match [query]. */
class TrackSearchTask(
    private val service: PlaybackService,
    private val query: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("unused") private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        val container = (service.application as app.aether.AetherApp).container
        val answer = container.dataSources.mainSource.searchTracks(query, null)
        ((answer as? Success<*>)?.value as? TrackSearchResult)?.tracks.orEmpty()
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

object MediaItems {
    @JvmStatic
    fun fromSong(song: Track): MediaItem = song.toMediaItem()
}

val MediaItem.metadata get() = mediaMetadata

fun Player.itemCount(): Int = mediaItemCount

fun Player.itemAt(index: Int): MediaItem = getMediaItemAt(index)

/** Kind 5: resolves one source entry. */
fun interface EntryResolver {
    fun resolve(entry: SourceEntry, continuation: Continuation<Any?>): Any?
}

typealias ResolvedEntry = Any

// Kind 6: a recognition through the phone's microphone, its progress kept in a state.
val MainViewModel.recognizerLazy: kotlin.Lazy<ShazamRecognizer>
    get() = lazyOf(ShazamRecognizer(httpClient))

val CaptureError.reason: String get() = message

class ProgressCallback(private val state: MutableState, @Suppress("unused") private val kind: Int) : (RecognitionProgress) -> Unit {
    override fun invoke(progress: RecognitionProgress) {
        state.value = progress
    }
}

/** One capture of the microphone, recognised. */
class RecognitionTask(
    @Suppress("UNUSED_PARAMETER") projection: android.media.projection.MediaProjection?,
    private val recognizer: ShazamRecognizer,
    private val listener: (RecognitionProgress) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? = suspend {
        val provider = object : LayoutProvider, CoroutineScope by (scope as CoroutineScope) {
            override fun getTarget(): LayoutTarget? = null
        }
        provider.captureSystemAudio(null, recognizer, listener)
    }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

object ContextUtils {
    /** Shows the failure's reason. */
    @JvmStatic
    fun handleFailure(context: Context, reason: String) = Toast.makeText(context, reason, Toast.LENGTH_SHORT).show()

    /** Whether the microphone may be read. */
    @JvmStatic
    fun status(context: Context): Boolean =
        context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
}

// Kind 9: a drag on a gesture area (Compose's detectDragGestures over the pointer stand-in, along x).
class GestureHandle(@JvmField val scope: GestureScope)

typealias DragAction = Function2<Any?, Any?, Any?>

class GestureDragTask(
    @Suppress("unused") private val scope: CoroutineScope,
    private val handle: GestureHandle,
    private val onStart: Action,
    private val onEnd: Action,
    private val onDrag: DragAction,
    private val onCancel: Action,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        (handle.scope as? PointerScope)?.detectHorizontalDrags(
            { onStart.invoke() }, { dx -> onDrag.invoke(null, Offset(dx, 0f)) }, { onEnd.invoke() }, { onCancel.invoke() },
        )
        return Unit
    }
}
