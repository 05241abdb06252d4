/*
 * Runs one of several suspending tasks, chosen by the kind number given at construction, and casts
 * its two argument slots to whatever types that task expects. The tasks cover paging more tracks
 * into a queue, refreshing an account, blinking an alpha value, saving the queue to Room,
 * restoring an encrypted cloud backup, registering a sessions lifecycle listener, draining flows
 * and channels, fading a message, periodic syncing, loading artwork bitmaps, a render loop,
 * settling a scroll, falling back to another stream source, and scheduling after a job ends.
 * Several tasks first join a previous Job so their work runs in order after it. Any kind number
 * outside 0 to 16 takes the last branch.
 */
package app.core

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameMillis
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.unit.dp
import androidx.room3.util.performSuspending

import app.aether.firebase.FirebaseBridge

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

import app.core.DaoQueryContinuation as DbBlock
import app.core.FrameWait as FrameCallback
import app.core.FrameWait as FrameWaiter
import app.core.PlayerTask as DaoWrite
import app.core.QueueHandle as QueueDaoImpl
import app.core.AetherEnv as QueueStore
import app.core.AccountHost as AppContainer
import app.core.AccountInfo as Account
import app.core.ArtistEntry as ArtistItem
import app.core.NextScheduler as Manager
import app.core.PageEntry as QueueEntry
import app.core.PagingPlayer as PlayerController
import app.core.RenderQueue as Holder
import app.core.StreamFallbacks as StreamResolver
import app.core.LatencyTrack as Track
import app.core.SavedQueue as AppDatabaseHelper
import app.core.TrackUpsert as QueueStateEntity
import app.core.VaultCrypto as Crypto
import app.core.v41 as FlowState

// Bodies of several coroutines, chosen by [kind]; [scope] is the receiver the coroutine runs in.
internal class SuspendWorker(
    private val kind: Int,
    private var firstArg: Any?,
    private var secondArg: Any?,
) : suspend (Any?) -> Any? {

    /**
     * The scope parameter is only cast to CoroutineScope by the branches that loop on its
     * activity. A slot holding the wrong type fails with a ClassCastException. Most branches
     * return Unit, while the account, restore and artwork branches return a value or null.
     */
    override suspend fun invoke(scope: Any?): Any? {

        return when (kind) {
            0 -> {
                val controller = firstArg as PlayerController
                val entry = secondArg as QueueEntry
                // Each missing step (origin, outcome, success, page) returns Unit early, so a
                // failed or empty load leaves the controller unchanged and only a loaded page is
                // stashed.
                val origin = controller.state.queue.find(entry.originId)
                    ?: return Unit
                val outcome = origin.loadMore(entry) ?: return Unit
                val success = outcome as? Success<*> ?: return Unit
                val page = success.value as TrackPage? ?: return Unit
                controller.stash(entry, page.items)
                Unit
            }

            1 -> {
                // Waits for the next frame before asking for pending data, then collects it until
                // that flow ends.
                withFrameMillis(FrameCallback(17))
                val liveData = (firstArg as LayoutProviderHelper).fetchPending()
                    ?: return Unit
                liveData.collect(ValueCollector(secondArg as SyncManager, 1))
            }

            2 -> {
                val container = secondArg as AppContainer
                val prefs = container.prefs
                // Without a session the result is null. When the updates flag is false, the stored
                // account is returned without a network call.
                if (prefs.session.state.value == null) return null
                if (!(container.updates.flag.state.value as Boolean)) return prefs.account.state.value
                val outcome = container.httpClient.source.fetchAccount()
                val account = (outcome as? Success<*>)?.value as Account?
                    ?: return prefs.account.state.value
                // Stores the fetched account on the IO dispatcher. Afterwards the stored account
                // wins, and the fetched one is returned only if the store is still null.
                withContext(Dispatchers.IO, AccountSync(container, account, null))
                prefs.account.state.value ?: account
            }

            3 -> {
                val job = firstArg as Job?
                val flowState = secondArg as FlowState
                // Cancelling and joining the previous job first keeps two loops from writing the
                // same alpha at once.
                if (job != null) {
                    job.cancel()
                    job.join()
                }
                try {
                    flowState.alpha.floatValue = 1f
                    // Without blinking, alpha stays at 1 until cancellation. The finally block
                    // sets it to 0 on either path.
                    if (!flowState.blinking) awaitCancellation()
                    // Toggle every 500 ms until cancelled.
                    while (true) {
                        // One full blink takes 1000 ms: 500 ms hidden, then 500 ms shown.
                        delay(500L)
                        flowState.alpha.floatValue = 0f
                        delay(500L)
                        flowState.alpha.floatValue = 1f
                    }
                } finally {
                    flowState.alpha.floatValue = 0f
                }
            }

            4 -> {
                val allFlow = secondArg as AppDatabaseHelper
                val dao = (firstArg as QueueStore).dao as QueueDaoImpl
                // Each performSuspending call here is its own writable transaction.
                performSuspending(dao.db, false, true, DbBlock(2, null, 12))
                // For an empty queue, only the second block runs, and no item or state rows are
                // written.
                if (allFlow.items.isEmpty()) {
                    performSuspending(dao.db, false, true, DbBlock(2, null, 13))
                    return Unit
                }
                // The list index becomes the stored position, so the third entry is saved with
                // 0-based index 2.
                val entities = allFlow.items.mapIndexed { index, entry ->
                    QueueItemEntity(index, entry.toRow())
                }
                performSuspending(dao.db, false, true, DaoWrite(dao, entities, null, 7))
                // The repeat mode is saved by ordinal, so reordering that enum would change how
                // saved rows are read back.
                val state = QueueStateEntity(
                    1,
                    allFlow.currentIndex,
                    allFlow.positionMs,
                    allFlow.shuffled,
                    allFlow.repeatMode.ordinal,
                )
                performSuspending(dao.db, false, true, DaoWrite(dao, state, null, 8))
                Unit
            }

            5 -> {
                try {
                    // A missing user, uid, document or data field gives null. The uid names the
                    // backup document and is also passed to decrypt.
                    val user = FirebaseBridge.ensureSignedIn() ?: return null
                    val id = user.uid ?: return null
                    val doc = FirebaseBridge.firestoreDb().collection("backups").document(id).get().await()
                    if (!doc.exists()) return null
                    val encrypted = doc.getString("data") ?: return null
                    return Crypto.decrypt(encrypted, id)
                } catch (e: Throwable) {
                    // Cancellation is rethrown so that cancelling still stops the caller. Every
                    // other failure is logged and becomes null.
                    if (e is CancellationException) throw e
                    Log.w("FirebaseBridge", LogSanitizer.sanitize("Cloud restore failed: " + e.message))
                    null
                }
            }

            6 -> {
                val collection = firstArg as SessionsStarter
                val settings = collection.settings
                val subscribers = SubscriberRegistry.registeredSubscribers()
                // If no registered subscriber is enabled, the branch returns before settings are
                // updated.
                if (subscribers.values.none { it.subscriber.isEnabled() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                settings.update()
                // The local setting takes precedence over the remote one. When both are null,
                // sessions count as enabled.
                val enabled = settings.local.sessionEnabled() ?: settings.remote.sessionEnabled() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = collection.app
                    val listener = AppLifecycleCallback(7)
                    // The app is checked as not deleted before the listener is added.
                    app.checkNotDeleted()
                    app.lifecycleListeners.add(listener)
                }
                Unit
            }

            7 -> {
                (firstArg as EventFlow).collect(ValueCollector(secondArg as SyncManager, 7))
                Unit
            }

            8 -> {
                val manager = secondArg as EventPump
                // Events are handled one at a time, in the order the iteration yields them.
                for (event in manager.events) {
                    manager.handleEvent(event)
                }
                Unit
            }

            9 -> {
                val manager = firstArg as OfflineStorageManager
                // The message stays set through the fade-out and is cleared only after alpha
                // returns to 0. The whole sequence takes 1500 ms plus the two animation times.
                manager.message.value = secondArg as String
                manager.messageAlpha.animateTo(1f, messageFadeSpec)
                delay(1500L)
                manager.messageAlpha.animateTo(0f, messageFadeSpec)
                manager.message.value = null
                Unit
            }

            10 -> {
                val outerScope = scope as CoroutineScope
                // The first sync starts after 20 s. The loop re-checks the outer scope each round,
                // and delay itself also ends the loop by throwing on cancellation.
                delay(20000L)
                // Sync every 30 minutes after a success, otherwise every 6 hours.
                while (outerScope.isActive) {
                    val synced = (secondArg as SyncManager).refreshAll()
                    delay(if (synced) 1800000L else 21600000L)
                }
                Unit
            }

            11 -> {
                val job = firstArg as Job?
                job?.join()
                val song = secondArg as Track
                if (song.latency > 0) {
                    withContext(Dispatchers.Default, TrackTask(song, null, 10))
                }
                Unit
            }

            12 -> {
                val context = secondArg as Context
                // A keyed item uses its first entry's icon at size 480 and returns null when any
                // part is missing. An artist item uses its text image at 1080. Any other item type
                // returns Unit.
                when (val item = firstArg as LibraryItem) {
                    is KeyedItem -> {
                        val mediaItem = item.source.entries.firstOrNull() ?: return null
                        val icon = mediaItem.icon ?: return null
                        val iconUrl = icon.name(480) ?: return null
                        return ImageUtils.loadBitmap(context, iconUrl, 480)
                    }

                    is ArtistItem -> {
                        val artwork = item.source.text.name(1080)
                        return ImageUtils.loadBitmap(context, artwork, 1080)
                    }
                }
                Unit
            }

            13 -> {
                val collection = secondArg as Holder
                val outerScope = scope as CoroutineScope
                try {
                    while (outerScope.coroutineContext.isActive) {
                        // receive suspends until a request arrives. The pixel sizes scale with
                        // density: at density 2, outer is 12 px and inner is 2 px.
                        val request = collection.requests.receive()
                        val outer = with(collection.density) { 6.dp.toPx() }
                        val inner = with(collection.density) { 1.dp.toPx() }
                        collection.render(collection.target, request, outer, inner)
                    }
                } finally {
                    // Clearing task on any exit, including cancellation, stops it from pointing at
                    // a finished loop.
                    collection.task = null
                }
                Unit
            }

            14 -> {
                val position = firstArg as MutableIntState
                // Int.MAX_VALUE marks that nothing is pending. The finally block restores that
                // marker even after cancellation.
                if (position.intValue == Int.MAX_VALUE) return Unit
                try {
                    // Settling is capped at 360 ms, and one more frame is awaited before the
                    // reset.
                    withTimeoutOrNull(360L, SettleBlock(secondArg as ScrollController, null, 1))
                    withFrameNanos(FrameWaiter(22))
                } finally {
                    position.intValue = Int.MAX_VALUE
                }
                Unit
            }

            15 -> {
                val resolver = firstArg as StreamResolver
                val request = secondArg as PlaybackRequest
                try {
                    // Success returns right away. Only an Exception moves on to the fallback path.
                    resolver.runner.run(ResolveBlock(resolver, null, 1))
                    return Unit
                } catch (e: Exception) {
                    e.message
                    // When no fallback is allowed, the failure ends here without changing the
                    // current request.
                    if (!resolver.canFallback(request)) return Unit
                    val fallback = resolver.fallbacks.pick(request.source)
                    // The current request switches to the fallback source with its failure
                    // cleared.
                    resolver.current = request.copy(source = fallback, failure = null)
                    val cache = resolver.cache
                    // The cache work is launched in a new scope built from the cache's own
                    // context, not in this coroutine.
                    CoroutineScope(cache.context).launch(block = CacheBlock(cache, fallback, null))
                    resolver.start(fallback.id, ResolveMode.FALLBACK)
                }
                Unit
            }

            16 -> {
                val doc = secondArg as Counter
                // check throws IllegalStateException unless at least one item remains. With
                // remaining at 3, exactly three received items are handled before the decrement
                // reaches 0 and the loop breaks.
                check(doc.tracker.remaining.get() > 0)
                while (true) {
                    // Checks for cancellation of the counter's own scope before each receive.
                    doc.scope.coroutineContext.ensureActive()
                    val handler = doc.handler
                    val item = doc.channel.receive()
                    handler(item)
                    if (doc.tracker.remaining.decrementAndGet() == 0) break
                }
                Unit
            }

            else -> {
                // Scheduling waits until the given job has finished.
                val targetDateTime = firstArg as Job
                targetDateTime.join()
                val c = secondArg as Manager
                c.scheduleNext()
                Unit
            }
        }
    }
}
