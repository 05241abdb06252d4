package app.core

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// The names ImageLoadCoroutine's kinds 0 and 3 to 6 read, written from its calls.

/** Kind 0: the source whose id the artist art is looked up under. */
class AbsHolderSource(@JvmField val sourceId: String)

/** Kind 4: a share being saved, its payload, options and callback. */
class ShareTarget

class SharePayload

class ShareOptions

class ShareCallback

/** No file shows how a share is saved, so it throws. */
suspend fun saveShare(
    target: ShareTarget,
    payload: SharePayload,
    context: android.content.Context,
    state: StateValue,
    options: ShareOptions,
    callback: ShareCallback,
    otherState: StateValue,
) {
    throw UnsupportedOperationException("No file shows how a share is saved")
}

/** Kind 5: a track's play count. */
class PlayCount(@JvmField val trackId: String, @JvmField val count: Int)

/** Kind 5: the label counts are summed under, a track's album in the library. */
class LabelCache(private val library: LibraryRepository) {
    suspend fun labelFor(trackId: String): String? = library.getTrack(trackId)?.album?.name
}

val AppContainer.labelCache: LabelCache get() = LabelCache(library)

/** Kind 5's last shares by label. */
object StatsCache {
    @Volatile
    var shares: List<Pair<String, Float>> = emptyList()
}

/** Kind 3: the probes of a search, their client, and what each answers. */
class ProbeGroup(val sources: () -> List<*>)

class ProbeSource

class ProbeClient

sealed interface ProbeResult

object ProbeEmpty : ProbeResult

object ProbeRejected : ProbeResult

object ProbeFailed : ProbeResult

class ProbeWait(val millis: Long) : ProbeResult

class ProbeMatch(val result: Any?) : ProbeResult

/** One probe (kind 26); no file shows what a probe asks, so it throws. */
class ProbeTask(private val probe: ProbeSource, private val client: ProbeClient, private val kind: Int) :
    suspend (CoroutineScope) -> ProbeResult {
    override suspend fun invoke(scope: CoroutineScope): ProbeResult =
        throw UnsupportedOperationException("No file shows what a probe asks")
}

/** Waits for the probes in order, keeping each answer, until one matches. */
class ProbeCollector(
    private val jobs: List<Pair<Int, Deferred<ProbeResult>>>,
    private val results: Array<ProbeResult?>,
    group: ProbeGroup,
    client: ProbeClient,
    sources: List<ProbeSource>,
    private val match: ValueRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for ((index, job) in jobs) {
            val result = job.await()
            results[index] = result
            if (result is ProbeMatch) {
                match.value = result
                return
            }
        }
    }
}

/** The last kind: a search source's answer and the tracks on its page. */
typealias SearchSuccess = Success<*>

val Success<*>.data: Any? get() = value

typealias TrackItem = Track
