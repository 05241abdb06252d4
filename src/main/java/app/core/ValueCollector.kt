package app.core

internal class ValueCollector(
    private val store: SyncManager,
    private val kind: Byte,
) : ValueEmitter {
    constructor(scope: LayoutProvider, store: SyncManager) : this(store, 1)

    /**
     * 0 handles a list and 1 handles a boolean, which is what the secondary constructor selects.
     * Any other kind enqueues the tracks only when sync is enabled and the list is non-empty.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> emitList(value as List<Any?>)
            1.toByte() -> emitBoolean((value as Boolean))
            else -> {
                val tracks = value as List<Any?>
                if ((store.settings.syncEnabled.state.value as Boolean) && !tracks.isEmpty()) {
                    store.fetchAll.enqueue(tracks)
                }
            }
        }
    }

    suspend fun emitBoolean(cloud_enabled: Boolean) {
        if (!cloud_enabled) {
            return
        }
        val cloudTracks: List<Any?> =
            runCatching { awaitFirst(store.repository.cloudTracks) as List<Any?>? }.getOrNull() ?: emptyList()
        if (!cloudTracks.isEmpty()) {
            store.fetchAll.enqueue(cloudTracks)
        }
    }

    suspend fun emitList(local: List<Any?>) {
        for (item in local) {
            val localId = ((item as FreqGainPoint2).first as Number).toLong()
            store.isKept("local|$localId")
        }
    }
}
