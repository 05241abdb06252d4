package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A song's keep status (SongListComposables.songRow, kind 4): the song's entry of the download manager's status map,
 * each time the map changes (null when the song has none).
 */
class TrackStatusFlow(
    private val store: MutableStateFlow<*>,
    private val track: Track,
    private val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val id = TrackId(track.trackId)
        store.collect { statuses -> collector.emit((statuses as Map<*, *>)[id]) }
    }
}
