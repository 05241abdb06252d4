/*
 * Converts each value a flow delivers into another shape, using a conversion picked by a numeric
 * stage fixed at construction, and hands the result to the wrapped collector. Stages 0 to 14 each
 * have their own conversion, and any other stage value uses the playlist-summary mapping. Each
 * incoming value is cast to the type its stage expects, so a mismatched upstream fails with a
 * ClassCastException. Most list stages parse stored strings or rows through IdParser and drop
 * entries that do not parse, so an output list can be shorter than its input.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

// Maps each upstream value to the shape selected by `stage` and forwards it downstream.
class CollectionMapFlow<C, R>: FlowCollector<C> {
    /**
     * Both fields are set once here, so one instance always applies the same conversion.
     */
    constructor(downstream: FlowCollector<R>, stage: Byte) {
        this.downstream = downstream;
        this.stage = stage;
    }

    val downstream: FlowCollector<R>;
    val stage: Byte;

    /**
     * Each branch emits at most one value per upstream value. Stage 3 may throw instead of
     * emitting.
     */
    override suspend fun emit(value: C) {
        if (stage == 0.toByte()) {
            // Stage 0 emits null when there is no current track, so downstream gets an explicit
            // null rather than no emission.
            val result = (value as CurrentTrackHolder).let {
                val track = it.currentTrack()
                if (track != null) {
                    TrackSnapshot(
                        track = track,
                        artUrl = track.artwork.urlForSize(720),
                        queueSize = it.queue.size,
                        audioInfo = PlayerComponents.formatAudioInfo(it.format)
                    )
                } else {
                    null
                }
            }
            // The cast to R is unchecked because of generic erasure, so a wrong R fails only where
            // downstream uses the value.
            downstream.emit(result as R)
            return
        } else if (stage == 1.toByte()) {
            // Stage 1 keeps only the enabled flag.
            val result = (value as SubtitleInfo).let {
                it.enabled
            }
            downstream.emit(result as R)
            return
        } else if (stage == 2.toByte()) {
            // Stage 2 passes a null Blend through as null.
            val result = (value as Blend?).let {
                it?.let {
                    FreqGainPoint(it.fromId, it.toId)
                }
            }
            downstream.emit(result as R)
            return
        } else if (stage == 3.toByte()) {
            // Stage 3 unwraps a stored state. A failure rethrows its stored error, a pending or
            // unread state raises IllegalStateException through error(), and only a stored value
            // is emitted.
            val result = value as StoredState<*>
            when (result) {
                is StoredFailure -> {
                    throw result.error
                }
                is StoredValue<*> -> {
                    downstream.emit(result.value as R)
                }
                is PendingState -> {
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
                is UnreadState -> {
                    error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }            
            return
        } else if (stage == 4.toByte()) {
            // Stage 4 keeps the entry id beside the parsed track and drops rows whose track does
            // not parse.
            val result = (value as List<PlaylistEntryRow>).mapNotNull {
                val track = IdParser.parseTrack(it.track)
                if (track != null) PlaylistEntryTrack(
                    id = it.entryId,
                    track = track
                ) else null
            }
            downstream.emit(result as R)
            return
        } else if (stage == 5.toByte()) {
            // Only the first event of each track is kept
            val result = (value as List<PlayedTrackRow>).mapNotNull {
                val track = IdParser.parseTrack(it.json)
                if (track != null) PlayedEvent(it.playedAt, track) else null
            }.distinctBy { it.track.trackId }
            downstream.emit(result as R)
            return
        } else if (stage == 6.toByte()) {
            val result = (value as List<String>).mapNotNull {
                IdParser.parseTrack(it)
            }
            downstream.emit(result as R)
            return
        } else if (stage == 7.toByte()) {
            // Stage 7 is stage 5 without the per-track deduplication.
            val result = (value as List<PlayedTrackRow>).mapNotNull {
                val track = IdParser.parseTrack(it.json)
                if (track != null) PlayedEvent(it.playedAt, track) else null
            }
            downstream.emit(result as R)
            return
        } else if (stage == 8.toByte()) {
            // Stage 8 carries play count and last-played time along with each parsed track.
            val result = (value as List<PlayStatEntry>).mapNotNull {
                val track = IdParser.parseTrack(it.json)
                if (track != null) TrackPlayStat(track, it.playCount, it.lastPlayed) else null
            }
            downstream.emit(result as R)
            return
        } else if (stage == 9.toByte()) {
            // Stages 6, 9 and 10 share this conversion: strings that do not parse as a track are
            // dropped.
            val result = (value as List<String>).mapNotNull {
                IdParser.parseTrack(it)
            }
            downstream.emit(result as R)
            return
        } else if (stage == 10.toByte()) {
            val result = (value as List<String>).mapNotNull {
                IdParser.parseTrack(it)
            }
            downstream.emit(result as R)
            return
        } else if (stage == 11.toByte()) {
            // Entries that fail to decode are skipped
            val result = (value as List<String>).mapNotNull {
                // runCatching turns any failure into null, including the NullPointerException from
                // dto!! when parsing returns null, and mapNotNull then drops it.
                runCatching {
                    val dto = IdParser.parsePlaylist(it)
                    SongCollection(
                        dto!!.id,
                        dto.title,
                        listOfNotNull(dto.author?.let { name -> Artist(name, null) }),
                        null,
                        dto.artwork,
                        dto.subtitle,
                        false,
                        null
                    )
                }.getOrNull()
            }
            downstream.emit(result as R)
            return
        } else if (stage == 12.toByte()) {
            // Entries that fail to decode are skipped
            val result = (value as List<String>).mapNotNull {
                runCatching {
                    val dto = IdParser.parsePlaylist(it)
                    ResourceRef(dto!!.id, dto.title, null, null, dto.artwork, dto.subtitle)
                }.getOrNull()
            }
            downstream.emit(result as R)
            return
        } else if (stage == 13.toByte()) {
            // Stage 13 emits the parsed objects themselves. Unlike stages 11 and 12, any exception
            // thrown while parsing is not caught here.
            val result = (value as List<String>).mapNotNull {
                IdParser.parsePlaylist(it)
            }
            downstream.emit(result as R)
            return
        } else if (stage == 14.toByte()) {
            // Stage 14 maps each entity one-to-one, so the output list has the same size as the
            // input.
            val result = (value as List<AlbumEntity>).map { it.toFolder() }
            downstream.emit(result as R)
            return
        } else {
            // Every unmatched stage value lands here, and each playlist is built with an empty
            // track list.
            val result = (value as List<PlaylistSummary>).map { row ->
                LocalPlaylist(row.id, row.title, row.description, row.artworkUri, row.folderId, row.count, row.updatedAt, emptyList<Track>())
            }
            downstream.emit(result as R)
            return
        }
    }
}
