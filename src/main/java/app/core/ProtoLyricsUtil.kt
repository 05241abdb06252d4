@file:JvmName("ProtoLyricsUtil")

package app.core

import android.app.Notification
import android.app.Service

// The protobuf and Tink helpers (varint and field reading, key parameters) stand in ProtoWireUtil.kt. The lookup's
// Lyrics, LyricsResult and LyricsBuilder are the tree's LyricsResult, LineSet and LyricsParser.

/**
 * Wraps [lyrics] in the result that is shown, credited to [source].
 */
fun lyricsFromSource(lyrics: LyricsResult, source: String): LineSet? =
    when (lyrics) {
        is SyncedLyrics -> TimedLines(source, lyrics.lines, lyrics.estimated)
        is PlainLyrics -> UntimedLyrics(lyrics.lines, source)
        // A marker object with no lines maps to the shared empty result.
        LyricsResultNone.EMPTY -> InstrumentalLyrics
        else -> {
            // Any other lyrics subtype is reported here and yields null.
            Assertions.fail()
            null
        }
    }

/**
 * Finds lyrics for [track]: stored ones for a local file or while the setting below is off, else the
 * lyrics service, then stored ones, the lyrics vault and the plain [lines] handed in.
 */
suspend fun fetchLyrics(app: AppContainer, track: Track, lines: LyricsLines?, preferCache: Boolean): LineSet? {
    // Videos are refused before any storage or network lookup.
    if (PlayerScreenKt.isVideoMedia(track)) return LyricsError(
        "No lyrics for videos",
        "A video's sound runs to its own clock, so words timed to the song would drift from it.",
    )
    // A file kept in the own library carries its own words.
    if (track.trackId.substringBefore(':') == app.network.sourceId) {
        // This branch always returns, so a local file never reaches the lyrics service.
        val stored = app.lyrics.loadLyrics(track)
        return if (stored != null) {
            lyricsFromSource(LyricsParser.buildLyrics(stored, track.durationMs, track.title), app.lyrics.sourceLabel(track))
        } else LyricsError(
            "No lyrics in file",
            "No embedded or .lrc lyrics found for this offline song.",
        )
    }

    // With this setting off only stored lyrics are used.
    if (!(app.mediaStore.timedLyrics.value as Boolean)) {
        // Same lookup as above, but an absent copy is reported as offline.
        val stored = app.lyrics.loadLyrics(track)
        return if (stored != null) {
            lyricsFromSource(LyricsParser.buildLyrics(stored, track.durationMs, track.title), app.lyrics.sourceLabel(track))
        } else LyricsError("Offline", "Lyrics need a connection the first time.")
    }

    // The final null leaves that query field unset.
    val query = LyricsQuery(track.trackId, track.title, track.getArtistNames(), track.album?.name, track.durationMs, null)
    val result = app.lyricsStore.fetch(query)
    // When the service has nothing, stored lyrics win over both the vault and the plain lines
    // passed in.
    if (result !is FoundLyrics) {
        app.lyrics.loadLyrics(track)?.let {
            return lyricsFromSource(LyricsParser.buildLyrics(it, track.durationMs, track.title), app.lyrics.sourceLabel(track))
        }
        // The vault is asked only while this setting is on; its raw text is saved only after it
        // parses.
        if (app.mediaStore.timedLyrics.value as Boolean) {
            LyricsCache.cache(track.trackId)?.let { raw ->
                ResultUtils.parse(raw)?.let { parsed ->
                    app.lyrics.saveKeptLyrics(track.trackId, raw)
                    return lyricsFromSource(
                        LyricsParser.buildLyrics(parsed, track.durationMs, track.title),
                        "Cloudflare Lyrics Vault",
                    )
                }
            }
        }
    }

    // Plain lines handed in by the caller; they are stored so that later plays find them.
    val plain = lines?.let { given ->
        given.lines.lines().map { it.trim() }.filter { it.isNotEmpty() }.takeIf(List<String>::isNotEmpty)
            ?.let { PlainLyrics(it) }?.let { kept ->
                LayoutHelper.formatLyrics(kept)?.let { app.lyrics.saveKeptLyrics(track.trackId, it) }
                // The caller's label names the source; the fixed name applies when it is null.
                lyricsFromSource(
                    LyricsParser.buildLyrics(kept, track.durationMs, track.title),
                    given.label ?: "YouTube Music",
                )
            }
    }
    // By now any plain lines have already been built and saved, even when the service found
    // lyrics, and the found lyrics are saved after them.
    return when (result) {
        is FoundLyrics -> {
            val found = result.lines
            LayoutHelper.formatLyrics(found)?.let { app.lyrics.saveKeptLyrics(track.trackId, it) }
            lyricsFromSource(found, result.source.name)
        }
        // Every failure result prefers the caller's plain lines over an error message.
        TimedLyricsOff -> plain ?: LyricsError(
            "No words yet",
            "Timed lyrics are off. Turn them on in Settings to ask LRCLIB, an open library of lyrics.",
        )
        NotFound -> plain ?: LyricsError(
            "No words for this one",
            "Neither LRCLIB nor the music service has lyrics for this song.",
        )
        OfflineResult -> plain ?: LyricsError("Offline", "Lyrics need a connection the first time.")
        ServiceError -> plain ?: LyricsError("No answer", "The lyrics service didn't answer. Try again in a while.")
        is RateLimited -> plain ?: LyricsError(
            "Asked too often",
            "LRCLIB asked for a pause; it'll be asked again shortly.",
        )
    }
}

/**
 * Packs the raw bits of [first] into the high and those of [second] into the low 32 bits of a Long.
 */
fun packFloatPair(first: Float, second: Float): Long {
    val hi = first.toRawBits().toLong() shl 32
    // The mask stops sign extension: raw bits 0xBF800000 (-1.0f) widen to 0xFFFFFFFFBF800000 and
    // would overwrite the high half without it.
    val lo = second.toRawBits().toLong() and 4294967295L
    return hi or lo
}

/**
 * Starts [service] in the foreground; on failure logs which foreground service type it must declare and rethrows.
 */
fun startForegroundSafely(service: Service, serviceId: Int, notification: Notification, type: Int, typeName: String) {
    try {
        service.startForeground(serviceId, notification, type)
    } catch (e: RuntimeException) {
        LayoutHelper.logError("Util", "The service must be declared with a foregroundServiceType that includes $typeName")
        // The rethrow keeps the failure visible to the caller; the log only adds the type hint.
        throw e
    }
}
