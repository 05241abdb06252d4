package app.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/*
 * The names HomeScreenKt2.HomeContent (the home feed) reads, given to the tree's classes that hold them under
 * other names.
 */

/** The home feed's sources (the container's dataSources). */
val AppContainer.homeModule: SourceRepository get() = dataSources

/** The source the feed loads from (the first of them). */
val SourceRepository.client: MediaSource get() = mainSource

/** The in-memory cache the feed keeps its filters and extra sections in (ServiceHub's). */
val AppContainer.memoryCache: ServiceHub get() = clock

fun ServiceHub.get(key: String): Any? = getCached(key)

/** The settings store, whose preferences keep the feed's filter cache. */
val AppContainer.settings: PrefsStore get() = mediaStore

val PrefsStore.prefs: android.content.SharedPreferences get() = preferences

/** Whether someone is signed in, as a state flow (the feed refreshes when it changes). */
val AppContainer.status: SignedInStatus get() = SignedInStatus(prefs.sessionState)

class SignedInStatus(private val session: StateFlow<*>) {
    val flow: StateFlow<Boolean> = object : StateFlow<Boolean> {
        override val value: Boolean get() = session.value != null
        override val replayCache: List<Boolean> get() = listOf(value)
        override suspend fun collect(collector: FlowCollector<Boolean>): Nothing {
            session.map { it != null }.collect(collector)
            throw IllegalStateException("a state flow does not complete")
        }
    }
}

/** The library's lists the feed shows, by the names HomeContent reads them. */
fun LibraryRepository.recentItems(limit: Int): Flow<List<Track>> = observeRecentlyPlayed(limit)

fun LibraryRepository.topItems(limit: Int): Flow<List<Track>> = observeTrackStats(limit).map { stats -> stats.map { it.track } }

fun LibraryRepository.recentSongs(limit: Int): Flow<List<Track>> = observeRecentTracks(limit)

fun LibraryRepository.historyItems(limit: Int): Flow<List<PlayHistoryEntry>> = observeHistoryEntries(limit)

val LibraryRepository.savedItems: Flow<List<Track>> get() = likedTracks

/** The playlist rows (the playlist DAO's). */
fun PlaylistDao.observe(): Flow<List<PlaylistSummary>> = allPlaylists()

/** The feed's playlists: the rows as the library's playlists (kind 2). */
class PlaylistFlow(private val rows: Flow<List<PlaylistSummary>>, @Suppress("unused") private val store: LibraryRepository, @Suppress("unused") private val kind: Byte) :
    Flow<List<LocalPlaylist>> {
    override suspend fun collect(collector: FlowCollector<List<LocalPlaylist>>) = rows.map { list -> list.map { it.toPlaylist() } }.collect(collector)
}

object FlowOps {
    @JvmStatic
    fun <T> runOn(flow: Flow<T>, dispatcher: kotlinx.coroutines.CoroutineDispatcher): Flow<T> = flow.flowOn(dispatcher)
}

object WorkDispatchers {
    @JvmField
    val background: kotlinx.coroutines.CoroutineDispatcher = Dispatchers.IO
}

/** The container's local and the feed's loading state under the names HomeContent reads. */
object AppContainerLocals {
    @JvmField
    val container = AppLocals.container

    /** The feed's state and its refresh (ErrorMessages.rememberPlayableState) over a loader block. */
    @JvmStatic
    fun rememberFeed(key: String, enabled: Boolean, loader: Callback1, composer: Any?, changed: Int, defaults: Int): AccountTarget =
        ErrorMessages.rememberPlayableState(key, enabled, de2 { loader(it) }, composer as Composer, changed, defaults)
}

object TextChecks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}

/** The filter list's builder and the filter's destination under the names HomeContent reads. */
typealias ItemListBuilder = ListBuilder
typealias FilterQuery = Destination2
typealias StateStream = StateFlow<*>
typealias ArtistCredit = TitledItem

/** The feed's first-filter state's maker: FixedValues kind 4 (a state holding null), as HomeContent imports it as Codec. */
typealias FilterStateInit = FixedValues

/** The feed's shelves. */
val Feed.items: List<*> get() = sections

/** A shelf's key parts, as itemKey reads them: its title and its items. */
val MediaItem.id: String get() = title
val MediaItem.artists: List<*> get() = items
