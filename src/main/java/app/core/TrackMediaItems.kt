package app.core

import androidx.media3.common.MediaItem

// A Track as a queue item and back, through TrackSerializer's toMediaItem/toTrack (written against media3's raw
// item, u14, which holds the media3 item); PlaybackService and AetherApp call these.

fun Track.toMediaItem(): MediaItem = TrackSerializer.toMediaItem(this).item

/** Null when the extras carry no id and the media id holds no ':'. */
fun MediaItem.toSong(): Track? = TrackSerializer.toTrack(u14.of(this))
