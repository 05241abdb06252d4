package app.core

/**
 * One playable song or video as the app lists, queues and stores it. Equality covers every field.
 * The same record appears under the name ActionEntry in some files.
 */
data class Track(
    @JvmField val trackId: String,
    @JvmField val title: String,
    @JvmField val artists: List<Artist>,
    @JvmField val album: AlbumRef? = null,
    @JvmField val durationMs: Long? = null,
    @JvmField val artwork: ArtworkSource = ArtworkSource.DEFAULT,
    @JvmField val kind: MediaKind = MediaKind.SONG,
    @JvmField val explicit: Boolean = false,
    @JvmField val trackNumber: Int? = null,
    @JvmField val year: Int? = null,
    @JvmField val plays: String? = null,
    @JvmField val available: Boolean = true,
    @JvmField val context: PlayContext? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val isLive: Boolean = false,
) : TitledItem {
    /** The Java callers' form without the live flag. */
    constructor(
        trackId: String, title: String, artists: List<Artist>, album: AlbumRef?, durationMs: Long?,
        artwork: ArtworkSource, kind: MediaKind, explicit: Boolean, trackNumber: Int?, year: Int?,
        plays: String?, available: Boolean, context: PlayContext?, subtitle: String?,
    ) : this(trackId, title, artists, album, durationMs, artwork, kind, explicit, trackNumber, year, plays, available, context, subtitle, false)

    /**
     * The Java callers' form: each set bit of [mask] puts the default in place of its argument
     * (8 album, 16 duration, 32 artwork, 64 kind, 128 explicit, 256 track number, 512 year,
     * 2048 available, 4096 context, 8192 subtitle); plays is always null here.
     */
    constructor(
        trackId: String, title: String, artists: List<Artist>, album: AlbumRef?, durationMs: Long?,
        artwork: ArtworkSource?, kind: MediaKind?, explicit: Boolean, trackNumber: Int?, year: Int?,
        available: Boolean, context: PlayContext?, subtitle: String?, mask: Int,
    ) : this(
        trackId, title, artists,
        if (mask and 8 != 0) null else album,
        if (mask and 16 != 0) null else durationMs,
        if (mask and 32 != 0 || artwork == null) ArtworkSource.DEFAULT else artwork,
        if (mask and 64 != 0 || kind == null) MediaKind.SONG else kind,
        if (mask and 128 != 0) false else explicit,
        if (mask and 256 != 0) null else trackNumber,
        if (mask and 512 != 0) null else year,
        null,
        if (mask and 2048 != 0) true else available,
        if (mask and 4096 != 0) null else context,
        if (mask and 8192 != 0) null else subtitle,
    )

    /** [trackId] and [durationMs] under the names the now-playing screen reads. */
    @JvmField val id: String = trackId
    @JvmField val duration: Long? = durationMs

    /** The line the now-playing info overlay adds after the duration: the play count, when known. */
    @JvmField val extraInfo: String? = plays

    /** The artists' names, comma-joined (the now-playing screen's info line). */
    fun artistLine(): String = getArtistNames()

    override fun getLocation(): ArtworkSource = artwork

    /** The line under the title (the player's full-screen title block, a song card): the artists when no subtitle is set. */
    override fun getSubtitle(): String? = subtitle ?: getArtistNames().ifEmpty { null }

    override fun getTitle(): String = title

    fun getArtistNames(): String = artists.joinToString(", ") { it.name }

    /** The artists' names and the artwork under the names AutomixLambda kind 4 reads them by. */
    fun artistNames(): String = getArtistNames()
    val thumbnail: ArtworkSource get() = artwork

    /** The artists' names under the name TrackSerializer.toMediaItem reads them by. */
    fun artistsText(): String = getArtistNames()

    /**
     * A key that lets the same recording from different sources match: "kind|title|artists|bucket",
     * where videos and music videos share kind "v", everything else "a", and the bucket is the
     * duration in 3-second steps (empty when unknown). Falls back to [trackId] when the title is
     * empty, or when neither artists nor a duration are known.
     */
    fun getSearchKey(): String {
        val normalizedTitle = TextNormalizer.normalize(title)
        val normalizedArtists = TextNormalizer.normalize(artists.joinToString(" ") { it.name })
        val kindTag = if (kind == MediaKind.VIDEO || kind == MediaKind.MUSIC_VIDEO) "v" else "a"
        val bucket = durationMs?.takeIf { it > 0 }?.let { (it / 3000).toString() } ?: ""
        if (normalizedTitle.isEmpty() || (normalizedArtists.isEmpty() && bucket.isEmpty())) return trackId
        return "$kindTag|$normalizedTitle|$normalizedArtists|$bucket"
    }

    companion object {
        /**
         * The Java callers' copy: trackId, trackNumber, available, subtitle and isLive stay; for the rest a
         * set bit of [mask] keeps the track's value and a clear bit takes the argument (2 title,
         * 4 artists, 8 album, 16 duration, 32 artwork, 64 kind, 128 explicit, 512 year, 1024 plays,
         * 4096 context).
         */
        @JvmStatic
        fun copy(
            track: Track, title: String?, artists: List<Artist>?, album: AlbumRef?, durationMs: Long?,
            artwork: ArtworkSource?, kind: MediaKind?, explicit: Boolean, year: Int?, plays: String?,
            context: PlayContext?, mask: Int,
        ): Track = Track(
            track.trackId,
            if (mask and 2 != 0) track.title else title!!,
            if (mask and 4 != 0) track.artists else artists!!,
            if (mask and 8 != 0) track.album else album,
            if (mask and 16 != 0) track.durationMs else durationMs,
            if (mask and 32 != 0) track.artwork else artwork!!,
            if (mask and 64 != 0) track.kind else kind!!,
            if (mask and 128 != 0) track.explicit else explicit,
            track.trackNumber,
            if (mask and 512 != 0) track.year else year,
            if (mask and 1024 != 0) track.plays else plays,
            track.available,
            if (mask and 4096 != 0) track.context else context,
            track.subtitle,
            track.isLive,
        )
    }
}
