package app.core

import androidx.compose.runtime.MutableState
import app.core.ImportParseResult as ParseResult
import app.core.ResourceKey as MediaRef
import coil3.network.NetworkFetcher as HttpFetcher
import app.aether.firebase.FirebaseBridge
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit

/**
 * Each instance is a suspending function whose kind byte, fixed by the constructor used, picks the
 * run method that invoke dispatches to. The five untyped slots hold the values that kind needs, so
 * what a slot means depends on the kind, and each run method casts the slots back to the types its
 * constructor stored.
 */
@Suppress("UNCHECKED_CAST")
class ImportTask private constructor(
    private val kind: Byte,
) : suspend (Any?) -> Any? {
    /**
     * Only the constructors write these slots; each kind reads just the slots its constructor
     * filled, and the rest stay null.
     */
    private var saved0: Any? = null
    private var saved1: Any? = null
    private var saved2: Any? = null
    private var input0: Any? = null
    private var input1: Any? = null

    /**
     * The query goes to saved2 and lastQuery to saved1; runSearch reads them back in the same
     * crossed order, so swapping one side alone would compare the wrong states.
     */
    constructor(
        repo: MediaSource,
        query: MutableState<String>,
        lastQuery: MutableState<String>,
        results: MutableState<SearchResults?>,
        loading: MutableState<Boolean>,
    ) : this(4) {
        saved0 = repo
        saved2 = query
        saved1 = lastQuery
        input0 = results
        input1 = loading
    }

    /**
     * Kind 7 is not matched by name in invoke; it reaches runImport through the else branch, as
     * any byte outside 0 to 6 would.
     */
    constructor(loader: suspend () -> ParseResult, importer: PlaylistImporter) : this(7) {
        saved1 = loader
        input0 = importer
    }

    constructor(manager: ProfileManager) : this(5) {
        input1 = manager
    }

    /**
     * The two Ref holders are mutable boxes shared with the caller, so the values runResolve
     * writes into snapshot and cacheResponse are visible to the caller after the call.
     */
    constructor(
        snapshot: Ref.ObjectRef<CacheSnapshot?>,
        fetcher: HttpFetcher,
        cacheResponse: Ref.ObjectRef<HttpResponse?>,
        request: HttpRequest,
    ) : this(3) {
        saved0 = snapshot
        saved1 = fetcher
        input0 = cacheResponse
        input1 = request
    }

    constructor(permits: Semaphore, playlistId: String, importer: PlaylistImporter) : this(6) {
        saved0 = permits
        input0 = playlistId
        input1 = importer
    }

    /**
     * Used for kinds 0, 1 and 2, which read only input0 and input1. The kind must match what the
     * two values are, or the casts in the run method throw ClassCastException.
     */
    constructor(first: Any?, second: Any?, kind: Byte) : this(kind) {
        input0 = first
        input1 = second
    }

    /**
     * Only kinds 0 to 3 use the argument: kind 0 takes it as the starting data, kinds 1 and 2 need
     * a CoroutineScope, and kind 3 needs an HttpResponse. The other kinds ignore it.
     */
    override suspend fun invoke(value: Any?): Any? = when (kind.toInt()) {
        0    -> runMigrations(value)
        1    -> runMutex(value as CoroutineScope)
        2    -> runMutation(value as CoroutineScope)
        3    -> runResolve(value as HttpResponse)
        4    -> runSearch()
        5    -> runProfileSync()
        6    -> runFetchPlaylist()
        else -> runImport()
    }

    /**
     * Folds the data through the migrations in list order, so each later migration sees what the
     * earlier ones produced. With migrations A then B, where only A accepts, one cleanup is
     * recorded and the result is A's output. An empty list returns the start value unchanged. The
     * cleanups are only collected here and are not run.
     */
    private suspend fun runMigrations(start: Any?): Any? {
        val migrations = input0 as List<PrefsMigration>
        val cleanUps = input1 as ArrayList<suspend () -> Unit>
        var data = start
        for (migration in migrations) {
            if (migration.shouldMigrate(data)) {
                cleanUps.add { migration.cleanUp() }
                data = migration.migrate(PrefsView(migration.prefs.value, migration.keys), data)
            }
        }
        return data
    }

    private suspend fun runMutex(scope: CoroutineScope): Any? {
        val guard = input0 as MutationGuard
        val block = input1 as suspend () -> Any?
        val mutator = GuardMutator(GuardPriority.Default, scope.coroutineContext[Job]!!)
        guard.claim(mutator)
        // The mutex lets only one block run at a time for this guard. The finally clears current
        // only if it still holds this mutator, so a mutator installed later is not erased.
        return guard.mutex.withLock {
            try {
                block()
            } finally {
                guard.current.compareAndSet(mutator, null)
            }
        }
    }

    private suspend fun runMutation(scope: CoroutineScope): Any? {
        val lock = input0 as MutationLock
        val block = input1 as suspend () -> Any?
        val mutator = LockMutator(scope.coroutineContext[Job]!!)
        // Take over from the running mutation, cancelling it.
        while (true) {
            val previous = lock.current.get()
            if (previous != null && LockPriority.Default < LockPriority.Default) {
                throw CancellationException("Current mutation had a higher priority")
            }
            // If another caller swapped current in between, the compare fails and the loop reads
            // again. On success, the displaced mutator's job is cancelled with
            // MutationInterruptedException.
            if (lock.current.compareAndSet(previous, mutator)) {
                if (previous != null) {
                    previous.job.cancel(MutationInterruptedException("Mutation interrupted"))
                }
                break
            }
        }
        // The lock is still needed after the takeover: the cancelled block keeps the mutex until
        // it unwinds, and this block waits for that.
        return lock.mutex.withLock {
            try {
                block()
            } finally {
                lock.current.compareAndSet(mutator, null)
            }
        }
    }

    private suspend fun runResolve(response: HttpResponse): Any? {
        val snapshot = saved0 as Ref.ObjectRef<CacheSnapshot?>
        val fetcher = saved1 as HttpFetcher
        val cacheResponse = input0 as Ref.ObjectRef<HttpResponse?>
        snapshot.element = fetcher.writeToCache(snapshot.element, cacheResponse.element, response)
        // Runs after the cache write, so the snapshot ref already holds the new value even if this
        // check throws.
        fetcher.checkResponse(response)
        val cached = snapshot.element
        // When a cache entry was written, both the data and the MIME type come from it, and the
        // type uses the cached response's headers rather than the live response's.
        if (cached != null) {
            // Serve from the freshly written cache entry.
            cacheResponse.element = fetcher.toCacheResponse(cached)
            val source = fetcher.toImageData(snapshot.element!!)
            val mimeType = HttpFetcher.mimeTypeOf(fetcher.url, cacheResponse.element?.headers?.contentType())
            return FetchedSource(source, mimeType, LoadSource.NETWORK)
        }
        // A response with no body throws IllegalStateException here.
        val body = checkNotNull(response.body) { "body == null" }
        val buffer = readBuffer(body)
        // An empty body returns null instead of a source.
        if (buffer.size > 0L) {
            val source = BufferImageData(buffer, fetcher.fileSystem(), null)
            val mimeType = HttpFetcher.mimeTypeOf(fetcher.url, response.headers.contentType())
            return FetchedSource(source, mimeType, LoadSource.NETWORK)
        }
        return null
    }

    private suspend fun runSearch(): Any? {
        val repo = saved0 as MediaSource
        val query = saved2 as MutableState<String>
        val lastQuery = saved1 as MutableState<String>
        val results = input0 as MutableState<SearchResults?>
        val loading = input1 as MutableState<Boolean>
        // A blank query, such as "  ", or one equal to lastQuery clears the results and returns
        // without searching.
        if (query.value.isBlank() || query.value == lastQuery.value) {
            results.value = null
            return Unit
        }
        // Debounce before searching.
        delay(220L)
        loading.value = true
        try {
            val outcome = repo.search(query.value)
            // Any outcome that is not a Success leaves the results null.
            results.value = (outcome as? Success<*>)?.value as SearchResults?
        } finally {
            // Runs on failure and on cancellation too, so loading never stays true after the call.
            loading.value = false
        }
        return Unit
    }

    private suspend fun runProfileSync(): Any? {
        val manager = input1 as ProfileManager
        val settings = manager.settings
        val account = manager.currentAccount()
        // Returns with no sync when cloud sync is off, no user is signed in, or the user has no
        // uid.
        if (!(settings.cloudSync.state.value as Boolean)) return Unit
        val user = FirebaseBridge.ensureSignedIn() ?: return Unit
        val uid = (user as AuthUserImpl).info.uid ?: return Unit
        // The name comes from the account, then from the displayName setting, then from the fixed
        // default.
        val name = account?.name ?: settings.displayName.state.value as String? ?: "Aether Listener"
        val email = account?.email ?: ""
        // Uses the cached photo URL first. If there is none, it uses the account photo only when
        // that URL starts with "http" in any case, and otherwise an empty string.
        val photoUrl = manager.cache.preferences.getString("cached_photo_url", null)
            ?: account?.photo?.url(240)?.takeIf { it.startsWith("http", ignoreCase = true) }
            ?: ""
        val outcome = manager.library.repository.loadLibrary()
        // The library count falls back to 0 when loading the library does not give a Success.
        val libraryCount = ((outcome as? Success<*>)?.value as List<*>?)?.size ?: 0
        val downloadCount = (manager.downloads.store.items.value as Map<*, *>).size
        FirebaseBridge.syncUserProfile(
            uid, name, email, "", photoUrl, true,
            libraryCount,
            downloadCount,
            false
        )
        return Unit
    }

    private suspend fun runFetchPlaylist(): Any? {
        val permits = saved0 as Semaphore
        val playlistId = input0 as String
        val importer = input1 as PlaylistImporter
        // The semaphore's permits, set by the caller, limit how many of these fetches run at once.
        // Every early null return leaves through withPermit, which releases the permit.
        return permits.withPermit {
            val ref = MediaRef("playlist", playlistId)
            val page = importer.fetchPage(PlaylistLinks.pageUrl(ref)) as? FetchedPage
                ?: return@withPermit null
            val parsed = PlaylistLinks.parse(page.body, ref.id, ref.type) as? ParseResult.Parsed
                ?: return@withPermit null
            val first = parsed.playlist.lists.firstOrNull() as TrackList?
                ?: return@withPermit null
            // A short list with nothing more to page through is already complete.
            if (!first.hasMore && first.tracks.size < 100) {
                first
            } else {
                importer.loadFullList(first, ref, page.body) as TrackList
            }
        }
    }

    private suspend fun runImport(): Any? {
        val loader = saved1 as suspend () -> ParseResult
        val importer = input0 as PlaylistImporter
        val state = importer.state
        val format = Ref.ObjectRef<ImportFormat>()
        // CSV stays the format unless parsing succeeds, so early failures report CSV.
        format.element = ImportFormat.CSV
        val added = ArrayList<Any?>()
        val skipped = Ref.IntRef()
        val failures = ArrayList<Any?>()
        try {
            // A Failed parse sets Error with the parser's message and returns without building a
            // summary.
            when (val parsed = loader()) {
                is ParseResult.Failed -> {
                    state.value = ImportState.Error(parsed.message)
                    return Unit
                }
                is ParseResult.Parsed -> {
                    format.element = parsed.playlist.format
                    importer.importTracks(parsed.playlist, added) { liked, notFound ->
                        skipped.element = liked
                        failures.addAll(notFound)
                    }
                }
            }
            // A full run ends in Done with a null message.
            state.value = buildResult(format, added, skipped, failures, null)
            return Unit
        } catch (e: ConnectionLostException) {
            state.value = buildResult(
                format, added, skipped, failures,
                if (e.byService) "The music service stopped answering. Import again in a while to finish: nothing will be doubled."
                else "The connection went. Import again when it's back to finish: nothing will be doubled."
            )
            return Unit
        } catch (e: CancellationException) {
            // Nothing added and nothing skipped returns the state to Idle. Otherwise the partial
            // summary is kept, and the exception is rethrown so the cancellation still propagates.
            state.value = if (added.isEmpty() && skipped.element == 0) ImportState.Idle
            else buildResult(format, added, skipped, failures, "Stopped. Import again to finish: nothing will be doubled.")
            throw e
        } catch (e: Exception) {
            // A failure before anything was added reports Error; after a partial import it keeps
            // what was done in a Done summary.
            state.value = if (added.isEmpty()) ImportState.Error("Something went wrong bringing it in.")
            else buildResult(
                format, added, skipped, failures,
                "Something went wrong partway. Import again to finish: nothing will be doubled."
            )
            return Unit
        }
    }

    companion object {
        @JvmStatic
        fun buildResult(
            format: Ref.ObjectRef<ImportFormat>,
            added: ArrayList<Any?>,
            skipped: Ref.IntRef,
            failures: ArrayList<Any?>,
            message: String?,
        ): ImportState.Done = ImportState.Done(
            ImportSummary(format.element, added.toList() as List<ImportOutcome>, skipped.element, failures.toList() as List<String>, message)
        )
    }
}
