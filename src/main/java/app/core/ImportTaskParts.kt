package app.core

import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.flow.first

// The names ImportTask.kt's kinds 4 to 7 read, settled at the tree's classes where it has them (nothing creates
// ImportTask yet).

/** A search's results (kind 4). */
typealias SearchResults = SearchPage

/** A playlist as a link's page holds it (kind 6): more tracks wait behind it when it came in cut short. */
typealias TrackList = ImportedPlaylist

val TrackList.hasMore: Boolean get() = truncated

/** A fetched page (kind 6). */
typealias FetchedPage = PageLoaded

/** The Spotify link pages (kind 6). */
typealias PlaylistLinks = SpotifyLinks

/** Where an import read from (kind 7). */
typealias ImportFormat = LibraryFormat

/** An imported library's playlists, as the import kinds name them. */
val ImportedLibrary.lists: List<ImportedPlaylist> get() = playlists

suspend fun PlaylistImporter.fetchPage(url: String): PageResult = fetchUrl(url)

/** The whole of a Spotify playlist whose first page came cut short. */
suspend fun PlaylistImporter.loadFullList(first: TrackList, ref: ResourceKey, body: String): TrackList =
    fetchSpotifyTracks(first, ref, body)

/** Where the import stands (kind 7). */
val PlaylistImporter.state get() = playlistFlow

/**
 * Matches and saves what an import read: each playlist's outcome goes into [added]; then [onDone] hears how many loose
 * songs were liked and the names of those that could not be found.
 */
@Suppress("UNCHECKED_CAST")
suspend fun PlaylistImporter.importTracks(library: ImportedLibrary, added: ArrayList<Any?>, onDone: (Int, List<String>) -> Unit) =
    resolveSources(library, added as ArrayList<ImportOutcome>, onDone)

/** The import kinds' names for the importer's states. */
object ImportState {
    @JvmField val Idle: PlaylistImportState = ImportIdle

    fun Error(message: String) = ImportError(message)

    class Done(summary: ImportSummary) : ImportComplete(summary)
}

/** The connection, or the music service (byService), went away partway through an import. */
class ConnectionLostException(@JvmField val byService: Boolean) : java.io.IOException()

/** The signed-in user's record (kind 5): the Firebase user with its own info. */
typealias AuthUserImpl = FirebaseUser

val FirebaseUser.info: FirebaseUser get() = this

/**
 * What the profile sync (kind 5) reads: the app's container, which SignInActivity hands it once a session is sealed.
 * Its settings are the app's preferences (AppContainer.settings) (the profile name; cloud sync is on unless the profile sync is disabled,
 * SyncFlags), the account is the cached YouTube Music one (no e-mail), the cache the preferences store (MainViewModel.cache), the library the
 * saved playlists and the downloads the songs kept on the phone.
 */
typealias ProfileManager = AppContainer

val PrefsStore.displayName: StateCell get() = profileName
val PrefsStore.cloudSync: StateCell get() = StateCell(!SyncFlags.disabled)

fun AppContainer.currentAccount(): AccountInfo? = prefs.cachedAccount.value as AccountInfo?
val AccountInfo.name: String? get() = displayName
val AccountInfo.email: String? get() = null
val AccountInfo.photo: ArtworkSource? get() = artwork

val LibraryRepository.repository: LibraryRepository get() = this
suspend fun LibraryRepository.loadLibrary(): Marker4 = Success(playlists.first())

val AppContainer.downloads: TrackDownloadManager get() = downloadManager
val TrackDownloadManager.store: MediaStoreHelper get() = repository
val MediaStoreHelper.items: ReadOnlyStateFlow get() = tracksFlow
