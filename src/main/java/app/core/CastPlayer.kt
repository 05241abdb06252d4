package app.core

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.util.Log
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import app.aether.player.PlaybackService
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.MediaQueueData
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.common.images.WebImage
import java.net.Inet4Address
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.math.abs
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import org.json.JSONObject

/**
 * Plays media on a remote Cast device, serving the streams to it from a local HTTP server. Methods in this class
 * must be called on the application's main thread because the underlying Cast SDK methods require it.
 */
class CastPlayer(
    private val playbackService: PlaybackService,
    private val scope: CoroutineScope,
    private val httpClient: OkHttpClient,
    val sessionHolder: () -> Player?,
    private val streamResolver: suspend (MediaItem) -> CastSource?,
    private val notifier: () -> Unit,
) {
    var uiCastDeck: CastDeck? = null
    var active = false
    var wifiMissing = false
    /** Set when the user stops casting (SwitchTask kind 3) before the session ends. */
    @JvmField var connected = false
    var remoteMedia: RemoteMediaClient? = null
    var server: CastStreamServer? = null
    var playWhenReady = false
    var loading = false
    /** The TV finished the last item it was given and went idle (read as the ended state). */
    var ended = false
    var lastStateUpdate = false
    var positionMs = 0L
    var lastPositionTime = 0L
    var loadGeneration = 0
    var loadJob: Job? = null
    var progressJob: Job? = null
    var progressPending = false
    var currentItemId = 0
    var lastMediaIdTime = 0L
    var lastMediaId: String? = null
    var lastMediaIdSeen = false

    init {
        scope.launch {
            CastManager.sessions.collect { session ->
                if (session != null) {
                    connectAndLoad(session, false)
                } else {
                    disconnect()
                }
            }
        }
    }

    val loadWatchdog = LoadWatchdog()
    private val mediaStatusListener = MediaStatusListener()

    fun connectAndLoad(
        session: CastSession,
        keepPosition: Boolean,
    ) {
        // A session without a remote media client leaves the current state untouched.
        val remote = session.remoteMediaClient ?: return
        // Already connected to this remote media client
        if (active && remote == remoteMedia) {
            // Returning here avoids registering the callback twice and restarting the server.
            return
        }

        // Tears down the previous callback, jobs and server before a new connection is built.
        disconnect()

        // The TV fetches the streams from this phone, so serve them on the phone's Wi-Fi address
        val connectivityManager = playbackService.getSystemService(ConnectivityManager::class.java)
        val address =
            connectivityManager?.let { cm ->
                cm.allNetworks
                    .asSequence()
                    .filter { cm.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true }
                    .mapNotNull { cm.getLinkProperties(it) }
                    .flatMap { it.linkAddresses.asSequence() }
                    .map { it.address }
                    .filterIsInstance<Inet4Address>()
                    .firstOrNull { !it.isLoopbackAddress }
            }
        val newServer =
            address?.hostAddress?.let { hostAddress ->
                val started = CastStreamServer(playbackService.applicationContext, httpClient, hostAddress)
                try {
                    started.start(15000, true)
                    // 43 200 000 ms is a 12-hour limit on the wake lock.
                    started.wakeLock.acquire(43200000L)
                    started.wifiLock.acquire()
                    started
                } catch (e: Exception) {
                    Log.w("CastStreamServer", "Failed starting CastStreamServer on $hostAddress", e)
                    // The half-started server is stopped before giving up.
                    started.stop()
                    null
                }
            }

        // Without a server the TV has nothing to fetch, so the cast session is ended.
        if (newServer == null) {
            CastManager.messages.tryEmit("Put this phone on the same Wi-Fi as the TV")
            CastManager.castPlayer?.wifiMissing = true
            CastManager.castContext?.sessionManager?.endCurrentSession(true)
            return
        }

        server = newServer
        remoteMedia = remote
        remote.registerCallback(mediaStatusListener)
        active = true
        lastStateUpdate = false
        val localPlayer = sessionHolder()
        if (localPlayer != null) {
            val remoteMediaId =
                remote.mediaStatus
                    ?.queueItems
                    ?.firstOrNull { it.itemId == remote.mediaStatus?.currentItemId }
                    ?.mediaId
            val remotePlaying = remote.mediaStatus?.playerState == MediaStatus.PLAYER_STATE_PLAYING
            val localId = localPlayer.currentMediaItem?.mediaId
            val pos =
                if (keepPosition && localId != null && localId == remoteMediaId) {
                    // The TV is already on the local item, so keep its position
                    max(remote.approximateStreamPosition, 0L)
                } else {
                    // `max` with zero since the player may have returned `C.TIME_UNSET`
                    max(localPlayer.currentPosition, 0L)
                }
            val playing =
                (keepPosition && localId == remoteMediaId) ||
                    (
                        localPlayer.playWhenReady &&
                            localPlayer.playbackState != Player.STATE_ENDED
                    )

            // The local player is paused so audio does not play on both the phone and the TV.
            localPlayer.playWhenReady = false

            startLoad(
                localPlayer.currentMediaItem,
                pos,
                if (keepPosition && localId == remoteMediaId) remotePlaying else playing,
            )
            // Volume is restored only on a fresh connection that has something to play.
            if (!keepPosition && localPlayer.currentMediaItem != null) {
                CastManager.volumeEvents.tryEmit(Unit)
            }
        }
        uiCastDeck?.notifyParametersChanged()
        uiCastDeck?.notifyStateChanged()
    }

    suspend fun buildMediaLoad(
        item: MediaItem,
        playWhenReady: Boolean,
    ): MediaQueueItem? {
        val server = this.server ?: return null

        val servedStream =
            try {
                streamResolver(item)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that a cancelled load is not reported as an item the
                // TV can't play.
                throw e
            } catch (e: Exception) {
                Log.w("AETHER cast", "couldn't get ${item.mediaId} ready for the TV", e)
                null
            }
                ?: return null

        // Each load gets its own fresh route on the server.
        val path = "/${UUID.randomUUID()}"
        // The route map is written under its own lock, so every other access to it must take the
        // same lock.
        synchronized(server.routes) {
            server.routes[path] = servedStream
        }

        val streamUri = "http://${server.hostAddress}:${server.listeningPort}$path"

        val meta = item.mediaMetadata
        val metadata =
            MediaMetadata(MediaMetadata.MEDIA_TYPE_MUSIC_TRACK).apply {
                meta.title?.let { putString(MediaMetadata.KEY_TITLE, it.toString()) }
                meta.artist?.let { putString(MediaMetadata.KEY_ARTIST, it.toString()) }
                meta.albumTitle?.let { putString(MediaMetadata.KEY_ALBUM_TITLE, it.toString()) }
                // Only HTTPS artwork is passed on to the TV
                meta.artworkUri
                    ?.takeIf { it.scheme == "https" }
                    ?.let { addImage(WebImage(it)) }
            }

        val contentType = servedStream.mimeType
        // The local media id travels with the item so queue entries coming back from the TV can be
        // matched to local items.
        val customData = JSONObject().put("mediaId", item.mediaId)

        return MediaQueueItem.Builder(
            MediaInfo
                .Builder(streamUri)
                .also {
                    it.setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                    it.setContentType(contentType)
                    it.setMetadata(metadata)
                    // Only a positive duration is passed on. Anything else sends -1 for an unknown
                    // duration.
                    it.setStreamDuration((meta.durationMs?.takeIf { it > 0 } ?: -1L))
                    it.setCustomData(customData)
                }.build(),
        ).also { it.setAutoplay(playWhenReady) }.build()
    }

    val duration: Long
        get() = remoteMedia?.streamDuration?.takeIf { it > 0 } ?: C.TIME_UNSET
    val position: Long
        get() {
            val remotePosition =
                remoteMedia
                    ?.takeIf {
                        // Ignore the TV's position while an item is loading
                        !loading
                    }?.approximateStreamPosition
            // After a local seek or load, the local position is used until the TV has had time to catch up
            val staleness = SystemClock.elapsedRealtime() - lastPositionTime
            // The TV's position is trusted only if no local seek or load has happened yet (time 0)
            // or the last one is at least 8000 ms old. A seek at 10 000 ms elapsed time reports
            // positionMs until 18 000 ms.
            return if (remotePosition != null && (lastPositionTime == 0L || staleness >= 8000)) {
                max(remotePosition, 0L)
            } else {
                positionMs
            }
        }

    fun startLoad(
        item: MediaItem?,
        position: Long,
        playWhenReady: Boolean,
    ) {
        val remote = this.remoteMedia ?: return
        loadJob?.cancel()
        // Bumped before launching so a load already in flight sees it's been superseded the
        // moment its awaits resume.
        val generation = ++loadGeneration
        this.playWhenReady = playWhenReady
        loading = true
        lastStateUpdate = false
        positionMs = position
        lastPositionTime = SystemClock.elapsedRealtime()
        // Records the load start with a 30 000 ms window and the item id. Every path that ends a
        // load without success, and disconnect, clears it with zeros and null.
        loadWatchdog.update(lastPositionTime, 30_000L, item?.mediaId)
        uiCastDeck?.notifyStateChanged()
        // The client is captured now, so a later reconnect can't redirect this load.
        loadJob = scope.launch { CastLoadCoroutine(this@CastPlayer, item, position, playWhenReady, generation, remote)() }
    }

    suspend fun loadItem(
        item: MediaItem?,
        position: Long,
        playWhenReady: Boolean,
        generation: Int,
        remote: RemoteMediaClient,
    ) {
        // A null item yields no queue item, which clears the loading state without showing a
        // message.
        val mediaQueueItem = item?.let { buildMediaLoad(item, playWhenReady) }
        // A newer load or a disconnect has superseded this one
        if (generation != loadGeneration || !active) return
        if (mediaQueueItem == null) {
            loadWatchdog.update(0L, 0L, null)
            loading = false
            this.playWhenReady = false
            if (item != null) {
                CastManager.messages.tryEmit("This one can't play on the TV")
            }
            uiCastDeck?.notifyStateChanged()
            return
        }
        // Only repeating a single item is handed to the TV
        val repeatMode =
            sessionHolder()?.repeatMode ?: Player.REPEAT_MODE_OFF
        val queueData =
            MediaQueueData
                .Builder()
                .setItems(listOf(mediaQueueItem))
                .setStartIndex(0)
                .setStartTime(position)
                .setRepeatMode(
                    if (repeatMode == Player.REPEAT_MODE_ONE) {
                        MediaStatus.REPEAT_MODE_REPEAT_SINGLE
                    } else {
                        MediaStatus.REPEAT_MODE_REPEAT_OFF
                    },
                ).build()
        val loadRequest =
            MediaLoadRequestData
                .Builder()
                .setQueueData(queueData)
                .setAutoplay(playWhenReady)
                .setCurrentTime(position)
                .setPlaybackRate(1.0)
                .build()
        val loadStatus =
            (remote.load(loadRequest) as BasePendingResult<RemoteMediaClient.MediaChannelResult>).awaitResult()
        // The user may have selected a different item while the load request was in flight. A load
        // result for an item the user no longer cares about must be ignored entirely.
        if (generation != loadGeneration || !active) return
        if (!loadStatus.status.isSuccess) {
            Log.w("AETHER cast", "load failed: ${loadStatus.status.statusCode}")
            loadWatchdog.update(0L, 0L, null)
            loading = false
            this.playWhenReady = false
            CastManager.messages.tryEmit("The TV couldn't play this one")
            uiCastDeck?.notifyStateChanged()
            return
        }
        // The previous id is kept if the TV has not reported a status yet.
        currentItemId = remote.mediaStatus?.currentItemId ?: currentItemId
        loading = false
        uiCastDeck?.notifyStateChanged()
        scheduleStatusUpdate()
    }

    fun handleLoadFailure() {
        CastManager.messages.tryEmit("The TV couldn't play this one")
        val deck = sessionHolder()
        // After a failure the local player steps back to the previous item if there is one.
        // Otherwise playback stays stopped.
        if (deck != null && deck.hasPreviousMediaItem()) {
            deck.seekToPreviousMediaItem()
            return
        }
        playWhenReady = false
    }

    fun pause() {
        if (active) {
            playWhenReady = false
            remoteMedia?.pause()
            uiCastDeck?.notifyStateChanged()
        }
    }

    fun play() {
        if (active) {
            playWhenReady = true
            lastStateUpdate = false
            remoteMedia?.play()
            uiCastDeck?.notifyStateChanged()
        }
    }

    /**
     * Keeps up to three upcoming local items queued on the TV behind the item it is playing.
     */
    suspend fun prefetchUpcoming() {
        val remote = this@CastPlayer.remoteMedia ?: return
        val player =
            sessionHolder()
                ?: return

        val status = remote.mediaStatus ?: return
        val remoteQueue = status.queueItems

        // The queue is left alone while a load is still pending.
        if (loading) return

        // Find the item the TV is on right now. A queue item id, not a position.
        val currentSlot = remoteQueue.indexOfFirst { it.itemId == status.currentItemId }
        if (currentSlot < 0) return

        // Only prefetch while the TV is on the same item as the local player.
        if (remoteQueue[currentSlot].mediaId != player.currentMediaItem?.mediaId) return

        val upcomingOnTv = remoteQueue.drop(currentSlot + 1)
        val lastLocalIndex = player.currentMediaItemIndex
        if (lastLocalIndex == C.INDEX_UNSET) {
            return
        }
        val timeline = player.currentTimeline
        val upcomingLocal =
            if (timeline.isEmpty) {
                emptyList()
            } else {
                buildList {
                    var nextIndex = player.currentMediaItemIndex
                    // At most three items. REPEAT_MODE_OFF stops at the end of the list instead of
                    // wrapping, and the shuffle flag follows the local playback order.
                    while (size < 3) {
                        nextIndex =
                            timeline.getNextWindowIndex(
                                nextIndex,
                                Player.REPEAT_MODE_OFF,
                                player.shuffleModeEnabled,
                            )
                        if (nextIndex == C.INDEX_UNSET) break
                        add(player.getMediaItemAt(nextIndex))
                    }
                }
            }

        // The TV is fine as long as it shares the prefix with the local queue.
        val upcomingOnTvIds = upcomingOnTv.map { it.mediaId }
        val upcomingLocalIds = upcomingLocal.map { it.mediaId }
        var prefixLength = 0
        // Counts how many upcoming ids match from the start. TV [a, b, x] against local [a, b, c]
        // gives 2, so x is removed and c is appended.
        while (prefixLength < upcomingOnTvIds.size &&
            prefixLength < upcomingLocalIds.size &&
            upcomingOnTvIds[prefixLength] == upcomingLocalIds[prefixLength]
        ) {
            prefixLength++
        }
        // Both lists match completely, so the TV queue needs no change.
        if (prefixLength == upcomingOnTv.size && prefixLength == upcomingLocal.size) return

        // Drop everything past the last item both queues still share in one batched removal.
        if (prefixLength < upcomingOnTv.size) {
            val removeItemIds = upcomingOnTv.drop(prefixLength).map { it.itemId }.toIntArray()
            (remote.queueRemoveItems(removeItemIds, null) as BasePendingResult<RemoteMediaClient.MediaChannelResult>)
                .awaitResult()
        }

        for (next in upcomingLocal.drop(prefixLength)) {
            val queueItem = buildMediaLoad(next, true)
            // Stops at the first item that can't be built, or on disconnect, so later items are
            // never appended out of order.
            if (queueItem == null || !active) return
            (remote.queueAppendItem(queueItem, null) as BasePendingResult<RemoteMediaClient.MediaChannelResult>)
                .awaitResult()
        }
    }

    /**
     * Disconnect this cast player and cancel all processes
     */
    fun disconnect() {
        // Cancel the jobs of any previous loads
        loadJob?.cancel()
        progressJob?.cancel()
        // Unregister the remote callback
        remoteMedia?.unregisterCallback(mediaStatusListener)
        remoteMedia = null
        // Set flags to default
        active = false
        loading = false
        ended = false
        playWhenReady = false
        lastStateUpdate = false
        lastMediaId = null
        lastMediaIdTime = 0L
        lastMediaIdSeen = false
        // An invalid id makes the first status after reconnecting count as a change.
        currentItemId = MediaQueueItem.INVALID_ITEM_ID
        loadWatchdog.update(0L, 0L, null)
        server?.stop()
        server = null
    }

    fun scheduleStatusUpdate() {
        if (!active) return
        val job = progressJob
        // Requests made while a pass runs are merged into a single rerun.
        if (job?.isActive == true) {
            // The running job picks this request up when it is done
            progressPending = true
            return
        }
        progressJob =
            scope.launch {
                do {
                    // Cleared before each pass, so a request made during the pass runs one more
                    // pass.
                    progressPending = false
                    prefetchUpcoming()
                } while (progressPending && active)
            }
    }

    fun seekTo(position: Long) {
        remoteMedia?.let { remote ->
            if (active) {
                // Negative seek positions are clamped to 0.
                positionMs = if (position < 0) 0 else position
                lastPositionTime = SystemClock.elapsedRealtime()
                remote.seek(MediaSeekOptions.Builder().setPosition(positionMs).build())
                uiCastDeck?.notifyStateChanged()
            }
        }
    }

    private inner class MediaStatusListener : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            val remote = remoteMedia ?: return
            val remoteStatus = remote.mediaStatus ?: return
            val remoteId = remoteStatus.currentItemId
            val finished =
                remoteStatus.playerState == MediaStatus.PLAYER_STATE_IDLE &&
                    remoteStatus.idleReason == MediaStatus.IDLE_REASON_FINISHED
            if (finished != ended) {
                ended = finished
                uiCastDeck?.notifyStateChanged()
            }
            // The TV moved to a different queue item, for example by advancing into a prefetched
            // one, so any load it was showing is over.
            if (remoteId != currentItemId) {
                // Not a load of the phone's: the TV went on by itself, and the phone's queue follows it.
                val advanced = !loading
                currentItemId = remoteId
                loading = false
                uiCastDeck?.notifyStateChanged()
                val player = sessionHolder()
                val index = player?.let { findClosestIndex(it, remoteStatus.getQueueItemById(remoteId)?.mediaId) }
                if (advanced && index != null && index != player.currentMediaItemIndex) {
                    // The TV began this song itself: its clock, not the last load's start, gives the place in it.
                    lastPositionTime = 0L
                    player.seekTo(index, 0L)
                    notifier()
                }
            }
        }

        override fun onQueueStatusUpdated() {
            // A load in flight sets up the queue itself
            if (loading) return
            scheduleStatusUpdate()
        }
    }

    companion object {
        suspend fun <R : Result> BasePendingResult<R>.awaitResult(): R =
            suspendCancellableCoroutine { cont ->
                setResultCallback(ResultCallback<R> { cont.resume(it) })
                // Cancelling the coroutine also cancels the pending result.
                cont.invokeOnCancellation { cancel() }
            }

        /**
         * The cast volume as a percentage between 0 and 100
         */
        val volumePercent: Int get() = ((CastManager.volumeFlow.value as Float) * 100f).toInt()

        /**
         * The index of the local item with this media id that is closest to the current one
         */
        fun findClosestIndex(
            player: Player,
            mediaId: String?,
        ): Int? {
            if (mediaId == null) return null

            // With no current item, distances are measured from index 0.
            val current = player.currentMediaItemIndex.takeIf { it >= 0 } ?: 0
            val positions = (0 until player.mediaItemCount).filter { player.getMediaItemAt(it).mediaId == mediaId }

            // On a tie, minByOrNull keeps the first match, which is the lower index. From current
            // index 5, matches at [2, 8] both lie 3 away, so 2 is returned.
            return positions.minByOrNull { abs(it - current) }
        }

        /**
         * A missing key gives an empty string from optString, so empty is treated as no id.
         */
        val MediaQueueItem.mediaId: String?
            get() =
                media
                    ?.customData
                    ?.optString("mediaId")
                    ?.takeIf { it.isNotEmpty() }

        /**
         * Sets the cast volume and sends it to the TV.
         * @param volume Value between 0 and 1
         */
        fun setVolume(volume: Float) {
            // Values outside 0..1 are clamped before they are stored or sent.
            val volume = volume.coerceIn(0f, 1f)
            CastManager.volumeState.value = volume
            try {
                // Setting the session volume can throw, for example when the session is not
                // connected. The error is logged while the stored volume keeps the new value.
                CastManager.castContext?.sessionManager?.currentCastSession?.volume = volume.toDouble()
            } catch (e: Exception) {
                Log.w("AETHER cast", "could not set the TV's volume", e)
            }
        }
    }
}
