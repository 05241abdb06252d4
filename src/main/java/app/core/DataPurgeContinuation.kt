/*
 * Bundles one of six suspend jobs in a single function object, chosen by the byte kind: keeping
 * orphaned downloads (0), publishing announcements (1), loading item details (2), purging account
 * data (3), loading recommendations (4), or observing a value (any other kind). Each constructor
 * packs its arguments into the captured, first, second and third slots. The matching job casts
 * those slots back in the same layout. invoke casts its receiver as the selected job needs.
 */
package app.core

import android.content.Context
import androidx.room3.withWriteTransaction
import app.aether.firebase.FirebaseBridge
import app.aether.player.KeepService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Suspend block whose work is picked by [kind]; [captured] and the slots hold what that block works on.
 */
class DataPurgeContinuation private constructor(
    private val kind: Byte,
    private val captured: Any?,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Layout for kind 3: the LiveData goes into captured, then owner, cache and context into
     * first, second and third, which is the order purgeAll reads them in.
     */
    constructor(owner: AppContainer, cache: PlayerController, context: Context, scope: MutableLiveData) :
        this(3, scope, owner, cache, context)

    constructor(catalog: CatalogRepository, id: String) : this(2, catalog, id, null, null)

    /**
     * Layout for kind 1: the items list goes into captured, the store into first and the context
     * into second.
     */
    internal constructor(syncer: NotificationStore, context: Context, items: ArrayList<*>) : this(1, items, syncer, context, null)

    /** The same, with the completion slot the Firestore announcements listener passes (null). */
    internal constructor(syncer: NotificationStore, context: Context, items: ArrayList<*>, completion: Any?) : this(syncer, context, items)

    constructor(state: HomeState, catalog: CatalogRepository) : this(4, catalog, state, null, null)

    /**
     * For kind 0 the target must be a TrackDownloadManager; for a kind outside 0 to 4 it must be a
     * no-argument block.
     */
    constructor(target: Any?, kind: Byte) : this(kind, target, null, null, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind.toInt()) {
        0 -> removeOrphans(receiver as CoroutineScope, captured as TrackDownloadManager)
        1 -> publish()
        2 -> loadDetails(receiver as CoroutineScope)
        3 -> purgeAll()
        4 -> loadRecommendations(receiver as CoroutineScope)
        else -> observe(receiver as FlowCollector<Any?>)
    }

    private suspend fun purgeAll() {
        val owner = first as AppContainer
        val cache = second as PlayerController
        val scope = captured as MutableLiveData

        FirebaseBridge.deleteCloudBackup()
        FirebaseBridge.signOut()

        owner.prefs.clearAccount()
        owner.mediaStore.preferences.edit().clear().apply()

        val store = owner.trackDao

        // All rows are cleared by one clearAll call inside a single write transaction on the DAO's
        // database.
        store.database.withWriteTransaction {
            store.clearAll()
        }

        val ctx = third as Context

        // Both cache passes share one runCatching, so an exception while deleting the internal
        // cache also skips the external cache.
        runCatching {
            ctx.getCacheDir().listFiles()?.forEach { it.deleteRecursively() }
            ctx.getExternalCacheDir()?.listFiles()?.forEach { it.deleteRecursively() }
        }

        // Resets the shown cache size to match the emptied directories.
        scope.value = "0 MB"

        cache.messages.show("All local & cloud Aether data purged")
    }

    /** Keeps one pending entry after another while the scope is active. */
    private suspend fun removeOrphans(scopeJob: CoroutineScope, tm: TrackDownloadManager) {
        // Each pass takes the first Kept entry that is missing from the repository map and is not
        // pending. The loop ends when no such entry remains or the scope is no longer active.
        while (scopeJob.isActive) {
            @Suppress("UNCHECKED_CAST")
            val orphan = (tm.trackStates.values as Collection<DownloadInfo>)
                .firstOrNull { entry ->
                    entry.status == DownloadState.Kept &&
                        !(tm.repository.tracksFlow.value as Map<*, *>).containsKey(CacheKey3(entry.track.trackId)) &&
                        TrackId(entry.track.trackId) !in tm.pendingRemoves &&
                        TrackId(entry.track.trackId) !in tm.pendingAdds
                } ?: break

            val id = orphan.track.trackId
            // Marking the id as pending excludes it from the filter while it is processed; the
            // finally block clears the mark even on failure or cancellation.
            tm.pendingAdds += TrackId(id)
            val kept = try {
                // A failed URL lookup or download becomes null and is still passed to persist;
                // kept is null when persist throws or returns null.
                val url = runCatching { tm.resolveUrl(orphan.track) }.getOrNull()
                val bytes = runCatching { tm.downloadBytes(orphan.track) }.getOrNull()
                runCatching {
                    withContext(Dispatchers.IO) { tm.repository.persist(orphan.track, bytes, url) }
                }.getOrNull()
            } finally {
                tm.pendingAdds -= TrackId(id)
            }

            if (kept != null) {
                try {
                    ForegroundDownloadService.sendRemoveDownload(tm.app, KeepService::class.java, id, false)
                } catch (ignored: Throwable) {
                }
            } else {
                // A failed entry is parked in pendingRemoves, which keeps the next pass from
                // choosing it again.
                tm.pendingRemoves += TrackId(id)
            }
            tm.publishState()
        }
    }

    private suspend fun publish() {
        // The pending list is swapped under the shared lock, but loading runs after the lock is
        // released.
        NotificationStore.lock.withLock {
            @Suppress("UNCHECKED_CAST")
            NotificationStore.pendingNotices = captured as ArrayList<AnnouncementItem>
        }
        (first as NotificationStore).loadVisibleNotices(second as Context)
    }

    /** Loads the details and the item page for one id side by side and merges them. */
    private suspend fun loadDetails(scope: CoroutineScope): Any {
        val catalog = captured as CatalogRepository
        val id = first as String
        // The item page is fetched in parallel while fetchDetails runs on this coroutine.
        val more = scope.async { catalog.fetchItems(id) }
        val details = catalog.fetchDetails(id, null)
        val page = (more.await() as? Loaded<*>)?.value as ItemsPage?
        return when (details) {
            is Loaded<*> -> Loaded(
                DetailPage(details.value as Summary, page?.items ?: emptyList(), page?.continuation, id)
            )
            is LoadFailed ->
                if (page != null && page.items.isNotEmpty()) {
                    // A failed details load with, say, 5 items still yields a page with an empty
                    // summary; with 0 items the failure is returned.
                    Loaded(DetailPage(Summary(emptyList(), emptyList(), null), page.items, page.continuation, id))
                } else {
                    details
                }
        }
    }

    private suspend fun loadRecommendations(scope: CoroutineScope): List<Any?> {
        val catalog = captured as CatalogRepository
        val home = first as HomeState
        // Up to three song requests and one artist request all start before any await. For
        // example, 4 + 3 song results plus 5 artist results give 12, with song results first.
        val bySong = home.recentSongs.take(3).map { song ->
            scope.async { catalog.recommendationsFor(song) }
        }
        val byArtist = home.recentArtists.firstOrNull()?.let { artist ->
            scope.async { catalog.recommendationsFor(artist) }
        }
        val found = bySong.awaitAll().flatten()
        return found + (byArtist?.await() ?: emptyList())
    }

    /** Emits the block's value, then re-reads it on every change and emits it when it differs. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun observe(collector: FlowCollector<Any?>): Nothing {
        val block = captured as () -> Any?
        val reader = StateReader()
        reader.registry = SnapshotChangeRegistry()
        val changes = Channel<Unit>(1)
        try {
            var last = reader.read(changes, block)
            collector.emit(last)
            while (true) {
                changes.receive()
                val next = reader.read(changes, block)
                // Uses equals, so a re-read that produces an equal value emits nothing.
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
            }
        } finally {
            (reader.registry as ChangeRegistry?)?.unregister(changes)
            val registry = reader.registry as ChangeRegistry?
                ?: throwIllegalState("Called dispose on a manager that has been disposed of")
            registry.dispose()
            reader.registry = null
        }
    }
}
