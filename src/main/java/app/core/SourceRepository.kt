package app.core

import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The app's content sources by id, and the streams found through them: the streams in use, the late
 * copies (a stream found for a track after it started) waiting to be adopted, the copies being heard,
 * and the tracks whose copies were dropped and are kept out for a while.
 */
class SourceRepository(sources: List<MediaSource>, private val library: LibraryRepository) {
    @JvmField
    val sourcesById: MutableMap<String, MediaSource> = ConcurrentHashMap(sources.associateBy { it.id })

    /** The live sources in order; a new list is set on each change. */
    @JvmField
    val sourceList = MutableStateFlowImpl(sources)

    /** The first source is the main one (the music API). */
    val mainSource: MediaSource = sources.first()

    /**
     * The source whose tracks come with their own lyrics, so the player asks for none (no source in the tree
     * does; nothing sets it).
     */
    @JvmField
    var activeProviderId: String? = null

    /** Late copies offered for a track and not yet adopted. */
    val lastPlayedTs: MutableMap<TrackId, StreamInfo> = ConcurrentHashMap()

    /** Until when (clock time) a track's dropped copy is kept out. */
    val suppressedUntil: MutableMap<TrackId, Long> = ConcurrentHashMap()

    /** The tracks whose copy is being heard, with the copy's address. */
    val hearing = MutableStateFlow<Map<TrackId, String>>(emptyMap())

    /** The adopted late copies: the stream each such track now plays from. */
    val activeStreams: MutableMap<TrackId, StreamInfo> = ConcurrentHashMap()

    private val adopted = MutableStateFlow<Map<TrackId, String>>(emptyMap())

    /** The adopted copies: track to the address it now plays from. */
    val lateCopies: StateFlow<Map<TrackId, String>> = adopted.asStateFlow()

    /** The liked tracks: the library's. */
    val favoritesFlow: Flow<List<Track>> get() = library.likedTracks

    /** The liked tracks as the library last read them; null before its first read. */
    val cachedFavorites: List<Track>? get() = library.cachedList?.filterNotNull()

    fun clock(): Long = System.currentTimeMillis()

    /** The source an id belongs to, by the prefix before its first ':'; null when no source has it. */
    fun findSource(id: String): MediaSource? = sourcesById[id.substringBefore(':')]

    fun forTrack(trackId: String): MediaSource? = findSource(trackId)

    /** The source that gives related tracks (radio) for a track: the one the track belongs to. */
    fun bulkPlaylists(id: TrackId): MediaSource? = findSource(id.value)

    /** The track plays from the copy from now on. */
    fun adopt(copy: StreamInfo, id: TrackId) {
        activeStreams[id] = copy
        adopted.value = adopted.value + (id to copy.url)
    }

    fun stopHearing(id: TrackId) {
        if (hearing.value.containsKey(id)) hearing.value = hearing.value - id
    }

    /** Forgets the track's stream, so the next lookup asks its source again. */
    fun invalidateStream(id: TrackId) {
        activeStreams.remove(id)
        if (adopted.value.containsKey(id)) adopted.value = adopted.value - id
    }

    /**
     * The stream for a track: its adopted copy while that has more than a minute left, else what the
     * track's source resolves (a FoundStream when it gives a StreamInfo, else the source's outcome).
     * audioOnly is not passed on: a source's resolve takes no such choice. track is not needed when
     * the id names its source.
     */
    suspend fun stream(id: TrackId, audioOnly: Boolean, mode: FetchMode, track: Track?): Any? {
        activeStreams[id]?.let { current ->
            if ((current.expiresAtMs ?: Long.MAX_VALUE) > clock() + 60_000L) return FoundStream(current)
            invalidateStream(id)
        }
        val source = findSource(id.value) ?: return null
        val result = source.resolve(id.value, mode == FetchMode.KEEP)
        val found = (result as? Success<*>)?.value as? StreamInfo ?: return result
        return FoundStream(found)
    }

    /** Looks the track up at the source that owns its id; null when there is none or it can't. */
    suspend fun fetchTrack(id: TrackId): Track? = findSource(id.value)?.fetchTrack(id)
}
