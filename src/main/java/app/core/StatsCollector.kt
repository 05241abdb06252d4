package app.core

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

/**
 * Flow collector whose behaviour is selected by [tag]; [delegate] and [state]
 * hold the collaborators that the selected variant works with.
 */
class StatsCollector : FlowCollector<Any?> {
    val tag: Byte
    val delegate: Any?
    val state: Any?

    constructor(delegate: FlowCollector<*>, state: Any?, tag: Byte) {
        this.tag = tag
        this.delegate = delegate
        this.state = state
    }

    /**
     * Same fields as above, but with state first and an untyped delegate. The tag alone decides
     * how each field is cast in emit.
     */
    constructor(state: Any?, delegate: Any?, tag: Byte) {
        this.tag = tag
        this.state = state
        this.delegate = delegate
    }

    // Emits START once, on the first positive count.
    suspend fun emitStart(count: Int) {
        if (count > 0) {
            val gate = state as Ref.BooleanRef
            // The gate is set before emitting, so a re-entrant call cannot emit START a second
            // time. Counts of zero or below are ignored.
            if (!gate.element) {
                gate.element = true
                (delegate as FlowCollector<Any?>).emit(SharingCommand.START)
            }
        }
    }

    override suspend fun emit(value: Any?) {
        when (tag.toInt()) {
            0 -> {
                val st = state as FloatHolder2
                // Values are dropped while the counter is below 1, and each dropped value raises
                // it by one. From a counter of 0, only the first value is skipped.
                if (st.value >= 1) (delegate as FlowCollector<Any?>).emit(value) else st.value++
            }
            1 -> {
                val predicate = state as ItemHandler
                // The first value that fails the check ends collection and is not forwarded.
                if (!(predicate.invoke(value) as Boolean)) throw AbortCollection(this)
                (delegate as FlowCollector<Any?>).emit(value)
            }
            2 -> {
                val predicate = state as ItemHandler
                // The first matching value is stored and collection stops. Nothing is forwarded
                // downstream.
                if (predicate.invoke(value) as Boolean) {
                    (delegate as Holder).value = value
                    throw AbortCollection(this)
                }
            }
            3 -> {
                // The side effect runs before the value is passed on.
                val next = delegate as FlowCollector<Any?>
                (state as ItemHandler).invoke(value)
                next.emit(value)
            }
            4 -> { // Attaches up to three tracks to each playlist.
                val next = delegate as FlowCollector<List<LocalPlaylist>>
                val repo = state as LibraryRepository
                // Song lists are read one playlist at a time, each awaiting its first value. Songs
                // whose conversion yields null are dropped, so a playlist can end up with fewer
                // than three tracks.
                next.emit(
                    @Suppress("UNCHECKED_CAST") (value as List<PlaylistSummary>).map { p ->
                        val tracks = repo.playlistDao.observeEntries(p.id).first()
                            .take(3).map { it.track.toTrack() }
                        LocalPlaylist(p.id, p.title, p.description, p.artworkUri, p.folderId, p.count, p.updatedAt, tracks)
                    }
                )
            }
            5 -> {
                val scope = delegate as LayoutProvider
                val progress = state as ProgressAnimator
                when (value) {
                    is LongValue -> {
                        progress.current = value.value
                        scope.launch(block = FadeRunner(progress, 0))
                    }
                    is FetchRequestB -> {
                        CollectionUtils.launch(scope, null, SyncSuspendLambda(progress, null, 3), 3)
                    }
                    is FetchRequestA -> {
                        scope.launch(block = FadeRunner(progress, 1))
                    }
                }
            }
            6 -> {
                val expected = state as ArrayList<Any?>
                when (value) {
                    is LongValue -> expected.add(value)
                    is FetchRequestB -> expected.remove(value.source)
                    is FetchRequestA -> expected.remove(value.source)
                }
                (delegate as SettableValue).setValue(expected.isNotEmpty())
            }
            // Kind 7 (the play history summed up into the listening summary) moved to ListeningStatsFlow.
            8 -> {
                val target = (value as PackedSize).packedValue
                val anim = state as Animatable2
                val current = (anim.currentValue() as PackedSize).packedValue
                // Launch only when both packed values are specified and their low 32-bit floats differ.
                if ((current and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && (target and 0x7fffffff7fffffffL) != 9205357640488583168L
                    && Float.fromBits((current and 0xffffffffL).toInt()) != Float.fromBits((target and 0xffffffffL).toInt())
                ) {
                    (delegate as LayoutProvider).launch { TimestampUpdater(anim, target, 4).run(this) }
                } else {
                    // Otherwise the value is applied directly, without launching an animation.
                    anim.update(value)
                }
            }
            9 -> {
                val watcher = state as Watcher
                val reading = delegate as OfflineStorageManager
                val last = reading.lastCheckMillis
                val scale = reading.scale
                val paused = reading.paused
                // The check runs only when not paused, when both 32-bit halves of the reading are
                // above zero, and when the watcher is not already active.
                if (!paused && !(Float.fromBits((last shr 32).toInt()) <= 0f) &&
                    !(Float.fromBits((last and 0xffffffffL).toInt()) <= 0f) &&
                    !watcher.flag.active.value) {
                    watcher.scope.launchJob(block = WatchAction(last, watcher, scale, null))
                }
            }
            10 -> {
                val next = delegate as FlowCollector<Any?>
                val map = value as Map<*, *>
                next.emit(CanvasState.lookup((state as Track).trackId, map))
            }
            else -> emitStart((value as Number).toInt())
        }
    }
}
