package app.core

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata

// A Track as a queue item and back, in the extras layout TrackSerializer.toMediaItem/toTrack use
// (those are written against the raw media3 names); PlaybackService and AetherApp call these.

fun Track.toMediaItem(): MediaItem {
    val extras = Bundle()
    extras.putString("id", trackId)
    extras.putString("title", title)
    // Names and ids are parallel arrays; a null id is stored as "" so both keep the same length.
    extras.putStringArray("artists", artists.map { it.name }.toTypedArray())
    extras.putStringArray("artistIds", artists.map { it.id ?: "" }.toTypedArray())
    if (album != null) {
        extras.putString("album", album.name)
        extras.putString("albumId", album.id)
    }
    // Duration, number and year are written only when present; toSong tells absence by the key.
    if (durationMs != null) extras.putLong("duration", durationMs)
    extras.putStringArray("art", artwork.items.map { it.url }.toTypedArray())
    extras.putIntArray("artW", artwork.items.map { it.width }.toIntArray())
    extras.putIntArray("artH", artwork.items.map { it.height }.toIntArray())
    extras.putString("kind", kind.name)
    extras.putBoolean("explicit", explicit)
    if (trackNumber != null) extras.putInt("number", trackNumber)
    if (year != null) extras.putInt("year", year)
    extras.putBoolean("available", available)
    if (context != null) {
        extras.putString("ctxKey", context.key)
        extras.putString("ctxParams", context.params)
    }
    // The artwork sizes are tried in order of preference.
    val artworkUrl = artwork.urlForSize(544) ?: artwork.urlForSize(720) ?: artwork.urlForSize(226)
    val metadata = MediaMetadata.Builder()
        .setTitle(title)
        .setArtist(getArtistNames())
        .setAlbumTitle(album?.name)
        .setArtworkUri(artworkUrl?.let { Uri.parse(it) })
        .setDurationMs(durationMs)
        .setIsPlayable(true)
        .setExtras(extras)
        .build()
    return MediaItem.Builder()
        .setMediaId(trackId)
        .setUri(Uri.Builder().scheme("aether").authority("track").appendPath(trackId).build())
        .setMediaMetadata(metadata)
        .build()
}

/** Null when the extras carry no id and the media id holds no ':'. */
fun MediaItem.toSong(): Track? {
    val metadata = mediaMetadata
    val extras = metadata?.extras
    val id = extras?.getString("id")
    if (extras != null && id != null) {
        val names = extras.getStringArray("artists") ?: emptyArray()
        val ids = extras.getStringArray("artistIds") ?: emptyArray()
        // A missing or empty id becomes null.
        val artists = names.mapIndexed { i, name -> Artist(name, ids.getOrNull(i)?.takeIf { it.isNotEmpty() }) }
        val album = extras.getString("album")?.let { AlbumRef(it, extras.getString("albumId")) }
        val urls = extras.getStringArray("art") ?: emptyArray()
        val widths = extras.getIntArray("artW") ?: IntArray(0)
        val heights = extras.getIntArray("artH") ?: IntArray(0)
        // A URL with no matching width or height gets 0.
        val images = urls.mapIndexed { i, url -> ArtworkImage(url, widths.getOrElse(i) { 0 }, heights.getOrElse(i) { 0 }) }
        // An unknown kind name falls back to SONG.
        val kind = runCatching { MediaKind.valueOf(extras.getString("kind") ?: "SONG") }.getOrDefault(MediaKind.SONG)
        val context = if (extras.containsKey("ctxKey") || extras.containsKey("ctxParams")) {
            PlayContext(extras.getString("ctxKey"), extras.getString("ctxParams"), null)
        } else {
            null
        }
        return Track(
            trackId = id,
            title = extras.getString("title") ?: "",
            artists = artists,
            album = album,
            durationMs = if (extras.containsKey("duration")) extras.getLong("duration") else null,
            artwork = ArtworkSource(images),
            kind = kind,
            explicit = extras.getBoolean("explicit"),
            trackNumber = if (extras.containsKey("number")) extras.getInt("number") else null,
            year = if (extras.containsKey("year")) extras.getInt("year") else null,
            // Absent means available, so older extras still read as playable.
            available = extras.getBoolean("available", true),
            context = context,
        )
    }
    // Without extras only a media id holding ':' is taken as a track id.
    if (mediaId.indexOf(':') < 0) return null
    val artist = metadata?.artist?.toString()
    return Track(
        trackId = mediaId,
        title = metadata?.title?.toString() ?: "",
        artists = listOfNotNull(artist?.let { Artist(it, null) }),
    )
}
