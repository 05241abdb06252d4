package app.core

import android.content.Context
import androidx.compose.ui.unit.Density
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import okhttp3.Request

// The names SuspendWorker reads, on the tree's classes where it has them (its imports point its other names at
// them), else written from its own use. Nothing makes kinds 0, 1, 6, 8 or 11-17; a block no file shows throws.

/** Kind 0 (a queue's next page): the player whose queue holds the page origins, and the pages it keeps. */
internal interface PagingPlayer {
    val state: PagingState
    fun stash(entry: PageEntry, items: List<Track>)
}

internal interface PagingState {
    val queue: PageOrigins
}

internal interface PageOrigins {
    fun find(id: String): PageOrigin?
}

internal interface PageOrigin {
    suspend fun loadMore(entry: PageEntry): Outcome<*>?
}

internal interface PageEntry {
    val originId: String
}

internal val TrackPage.items: List<Track> get() = tracks

/** Kind 1: what hands it the flow whose values go to ValueCollector kind 1. */
internal interface LayoutProviderHelper {
    suspend fun fetchPending(): Flow<Any?>?
}

/**
 * Kind 2 (the signed-in account's refresh, AppContainer.loadMediaInfo): the container's account store, its online
 * flag (the file store's, the Profile page's other key) and its music source.
 */
internal class AccountHost(val container: AppContainer) {
    val prefs = AccountPrefs(container.prefs)
    val updates = AccountFlags(ReadOnlyStateCell(container.fileStore.activeState))
    val httpClient = AccountClient(container.dataSources.mainSource as YtmMusicRepository)
}

internal class AccountPrefs(val store: AccountStore) {
    val session = ReadOnlyStateCell(store.session)
    val account = ReadOnlyStateCell(store.cachedAccount)
}

internal class AccountFlags(val flag: ReadOnlyStateCell)

internal class AccountClient(val source: YtmMusicRepository)

/**
 * Kind 2's sync of the fetched account into the store: the name, handle and photo address it reads at the next
 * start, the photo's file (when it is not kept yet) and the account it shows now; then the account's library
 * (AccountPlaylistRepository's account sync, flushPendingChanges): its playlists and mixes are saved in the Library.
 */
internal fun AccountSync(host: AccountHost, account: AccountInfo, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    val store = host.prefs.store
    val photoUrl = account.artwork.url(240)
    store.prefs.edit().putString(AccountStore.KEY_CACHED_NAME, account.displayName)
        .putString(AccountStore.KEY_CACHED_HANDLE, account.handle)
        .putString(AccountStore.KEY_CACHED_PHOTO_URL, photoUrl).apply()
    if (store.needsAvatarDownload(photoUrl)) {
        runCatching { host.container.httpClient.newCall(Request.Builder().url(photoUrl).build()).execute().use { check(it.isSuccessful); it.body!!.bytes() } }
            .onSuccess { store.saveAvatar(photoUrl, it) }
    }
    store.cachedAccount.value = store.buildCachedAccount(account.displayName, account.handle, photoUrl)
    host.container.getRecents().flushPendingChanges()
}

/** Kind 3 (the text cursor's blink): CursorAnimationState's alpha and whether it blinks. */
internal val v41.alpha: AnimatedFloat get() = c
internal val v41.blinking: Boolean get() = animate

/** Kind 4 (the queue save, QueueHandle.saveQueue's body): the saved queue under the names it reads. */
internal val SavedQueue.items: List<Track> get() = songs
internal val SavedQueue.currentIndex: Int get() = index
internal val SavedQueue.shuffled: Boolean get() = shuffle
internal val SavedQueue.repeatMode: RepeatMode get() = repeat
internal val AetherEnv.dao: QueueDao get() = queueStore

/** Kind 7: the flow whose lists go to ValueCollector kind 7. */
internal typealias EventFlow = Flow<Any?>

/** Kind 8: a queue of events and their handler. */
internal interface EventPump {
    val events: ReceiveChannel<Any?>
    fun handleEvent(event: Any?)
}

/** Kind 9's fade (OfflineStorageManager.showMessage): the spec it names is not in the tree; null is Animatable2's default spring. */
internal val messageFadeSpec: Any? = null

/** Kind 11: a song whose latency, when positive, runs TrackTask kind 10. */
internal interface LatencyTrack {
    val latency: Int
}

/** Kind 11's block; no file shows its body. */
internal fun TrackTask(song: LatencyTrack, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit =
    { throw IllegalStateException("TrackTask has no body") }

/** Kind 12 (a library item's picture, loaded into the image cache): a playlist-like item or an artist. */
internal interface LibraryItem

internal interface KeyedItem : LibraryItem {
    val source: EntrySource
}

internal interface ArtistEntry : LibraryItem {
    val source: ArtistPicture
}

internal interface EntrySource {
    val entries: List<IconEntry>
}

internal interface IconEntry {
    val icon: SizedImage?
}

internal interface ArtistPicture {
    val text: SizedImage
}

internal interface SizedImage {
    fun name(size: Int): String?
}

/** ImageUtils' bitmap load under the static name kind 12 calls (its instances share one cache). */
internal suspend fun ImageUtils.Companion.loadBitmap(context: Context, url: String?, size: Int) =
    TYPE_11_ALT.loadBitmap(context, url, size)

/** Kind 13: the render requests drawn one by one at the density's sizes into the target. */
internal interface RenderQueue {
    val requests: ReceiveChannel<Any?>
    val density: Density
    val target: Any?
    var task: Job?
    fun render(target: Any?, request: Any?, outer: Float, inner: Float)
}

/** Kind 14: the scroll that settles; no file shows SettleBlock's body. */
internal interface ScrollController

internal fun SettleBlock(controller: ScrollController, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit =
    { throw IllegalStateException("SettleBlock has no body") }

/** Kind 15: a stream resolver that, when resolving fails, starts again from a fallback source. */
internal interface StreamFallbacks {
    val runner: ResolveRunner
    val fallbacks: FallbackPicker
    var current: PlaybackRequest?
    val cache: ResolveCache
    fun canFallback(request: PlaybackRequest): Boolean
    fun start(id: String, mode: ResolveMode)
}

internal interface ResolveRunner {
    suspend fun run(block: suspend CoroutineScope.() -> Unit)
}

internal interface FallbackPicker {
    fun pick(source: PlaybackSource): PlaybackSource
}

internal interface PlaybackSource {
    val id: String
}

internal interface ResolveCache {
    val context: CoroutineContext
}

internal data class PlaybackRequest(val source: PlaybackSource, val failure: Throwable?)

internal enum class ResolveMode { FALLBACK }

/** Kind 15's blocks; no file shows their bodies. */
internal fun ResolveBlock(resolver: StreamFallbacks, completion: Continuation<*>?, kind: Int): suspend CoroutineScope.() -> Unit =
    { throw IllegalStateException("ResolveBlock has no body") }

internal fun CacheBlock(cache: ResolveCache, source: PlaybackSource, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { throw IllegalStateException("CacheBlock has no body") }

/** Kind 16: hands a counted number of items from the channel to the handler. */
internal interface Counter {
    val tracker: CountTracker
    val scope: CoroutineScope
    val handler: suspend (Any?) -> Unit
    val channel: ReceiveChannel<Any?>
}

internal interface CountTracker {
    val remaining: AtomicInteger
}

/** The last kind: schedules its next run once the job has ended. */
internal interface NextScheduler {
    fun scheduleNext()
}
