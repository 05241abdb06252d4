package app.core

import app.core.ed4
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.coroutines.cancellation.CancellationException

class SyncManagerHost {
    /** Loads the host's result; a failure is wrapped together with a score. */
    suspend fun checkHost(host: SyncHost, networkOk: Boolean, baseScore: Int): AccountTarget {
        val target: TrackDownloadJob = try {
            host.load(networkOk)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            // With a working network the score comes from the host's own source; otherwise the
            // caller's base score stands in.
            val adj = if (networkOk) host.scoreSource().read() else baseScore
            Outcome(adj, t)
        }
        return AccountTarget(target, networkOk)
    }

    /** Queries the host's store and pairs the result with its hash and a score. */
    suspend fun pollHost(host: SyncHost, networkOk: Boolean, baseScore: Int): ResultEntry {
        val result = host.store.value.query(StoreQuery(3, null, 3))
        val score = if (networkOk) host.scoreSource().read() else baseScore
        // A null result gets hash 0.
        return ResultEntry(result, result?.hashCode() ?: 0, score)
    }

    /**
     * Shows [progress] at once when [enabled]; otherwise animates it from 0 to 1 over
     * [count] milliseconds and then records [key] among the recent hosts.
     */
    suspend fun run(progress: Animatable<Float, AnimationVector1D>, enabled: Boolean, count: Int, key: String) {
        if (enabled) {
            progress.snapTo(1f)
            return
        }
        // Reset to 0 first so the animation always covers the full range, even if progress was
        // left at 1.
        progress.snapTo(0f)
        val animSpec = tween(durationMillis = count, easing = CubicEasing.STANDARD)
        progress.animateTo(1f, animSpec)
        // Reached only after the animation finishes; if it is cancelled, the key is not recorded.
        synchronized(RecentHosts.recentHosts) {
            // Holds at most 256 entries; the first one makes room for the new key.
            if (RecentHosts.recentHosts.size >= 256) {
                val it = RecentHosts.recentHosts.iterator()
                if (it.hasNext()) {
                    it.next()
                    it.remove()
                }
            }
            RecentHosts.recentHosts.add(key)
        }
    }
}
