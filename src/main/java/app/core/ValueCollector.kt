/*
 * Collects flow values for SyncManager, and the kind byte chooses the handling. Kind 0 passes a
 * "local|" key for each item to store.isKept. Kind 1 queues cloud favorites when the setting is
 * enabled. Any other kind queues the emitted tracks.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

internal class ValueCollector(
    private val store: SyncManager,
    private val kind: Byte,
) : FlowCollector<Any?> {
    /**
     * The form that takes a scope always uses kind 1.
     */
    constructor(scope: LayoutProvider, store: SyncManager) : this(store, 1)

    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> emitList(value as List<Any?>)
            1.toByte() -> emitBoolean((value as Boolean))
            else -> {
                val tracks = value as List<Any?>
                // Tracks are queued only when the download-liked setting is on and the list is not
                // empty.
                if ((store.settings.downloadLikedFlow.state.value as Boolean) && !tracks.isEmpty()) {
                    store.fetchAll.add(tracks)
                }
            }
        }
    }

    suspend fun emitBoolean(cloud_enabled: Boolean) {
        if (!cloud_enabled) {
            return
        }
        val cloudTracks: List<Any?> =
            runCatching { store.repository.favoritesFlow.first() as List<Any?>? }.getOrNull() ?: emptyList()
        if (!cloudTracks.isEmpty()) {
            store.fetchAll.add(cloudTracks)
        }
    }

    suspend fun emitList(local: List<Any?>) {
        for (item in local) {
            // The item's first component becomes a Long id, so 42 gives the key "local|42".
            val localId = ((item as FreqGainPoint<*, *>).first as Number).toLong()
            store.isKept("local|$localId")
        }
    }
}
