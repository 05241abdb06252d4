/*
 * Looks up synced lyrics by trying up to three mirrors, starting with the one that last succeeded.
 * For each, it asks v3 with v2 as fallback, parses the JSON, maps agents to types and builds one
 * line per entry from syllable timings or else plain text. Lines are sorted, given flags from
 * secondarySingerFlags and passed through finalizeLines; the first mirror yielding lines is cached
 * and its lyrics returned. Otherwise the last recorded error is thrown, or null returned when none
 * was recorded.
 */
package app.core

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import java.util.concurrent.CancellationException

class LyricsPlusProvider(fetcher: HttpFetcher) : LyricsProvider(fetcher) {
    
    override val providerInfo = ProviderInfo("LyricsPlus", "https://code.example/lyricsplus")

    // Mirror that last returned lyrics; it is tried first on the next lookup.
    @Volatile var cachedBaseUrl: String? = null

    override fun isAvailable(): Boolean = true

    override fun getId(): String = "lyricsplus"

    companion object {
        val mirrorUrls =
            listOf(
                "https://lyricsplus.mirror-one.example",
                "https://lyricsplus.mirror-two.example",
                "https://lyricsplus.mirror-three.example",
                "https://lyricsplus.mirror-four.example",
                )

        private const val MAX_MIRRORS_TO_TRY = 3
    }

    private fun getOrderedMirrors(): List<String> {
        // With mirror-three cached the order is three, one, two, four, and take(3) below keeps
        // three, one, two; with none cached the fourth mirror is never tried.
        val cached = cachedBaseUrl ?: return mirrorUrls
        return listOf(cached) + mirrorUrls.filter { it != cached }
    }

    override suspend fun fetchLyrics(query: LyricsQuery): SyncedLyrics? {
        var lastError: Exception? = null
        for (baseUrl in getOrderedMirrors().take(MAX_MIRRORS_TO_TRY)) {
            val params = buildString {
                append("title=").append(encodeUrl(query.title))
                append("&artist=").append(encodeUrl(query.artist))
                getDuration(query)?.let { append("&duration=").append(it.toLong()) }
                query.album?.takeIf { !it.isBlank() }?.let { append("&album=").append(encodeUrl(it)) }
                query.isrc?.let { append("&isrc=").append(encodeUrl(it)) }
            }
            // The v3 endpoint is asked first; v2 is the fallback when it has nothing.
            val json = try {
                // v2 is asked only when v3 returns null; an exception from v3 skips v2 and is
                // recorded as this mirror's error.
                fetch("$baseUrl/v3/lyrics/get?$params") ?: fetch("$baseUrl/v2/lyrics/get?$params")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                lastError = e
                null
            }
            if (json == null) continue

            // A malformed body is recorded as a mirror failure and the next mirror is tried.
            val root = try {
                jsonCodec.parseToJsonElement(json)
            } catch (e: Exception) {
                lastError = e
                continue
            }

            // Agent id (or its alias) to agent type, used to tell the singers apart.
            val agentTypes = HashMap<String, String>()
            val agents = root.field("metadata").field("agents") as? JsonObject
            if (agents != null) {
                for ((key, value) in agents) {
                    val type = value.field("type").textValue() ?: continue
                    // The alias, when present, replaces the agent key; agents without a type are
                    // skipped.
                    agentTypes[value.field("alias").textValue() ?: key] = type
                }
            }

            val lines = ArrayList<Pair<LyricsLine, String?>>()
            for (entry in root.field("lyrics") as? JsonArray ?: emptyList()) {
                val startMs = entry.field("time").numberValue()?.toLong() ?: continue
                val syllables = ArrayList<SyllableTiming>()
                for (syllable in entry.field("syllabus") as? JsonArray ?: emptyList()) {
                    val text = (syllable.field("text") as? JsonPrimitive)?.contentOrNull ?: continue
                    val syllableStart = syllable.field("time").numberValue()?.toLong() ?: continue
                    // A syllable lacking text or time is skipped; a missing duration makes it
                    // zero-length, e.g. 1200 ms to 1200 ms.
                    val syllableDuration = syllable.field("duration").numberValue()?.toLong() ?: 0L
                    syllables.add(SyllableTiming(syllableStart, syllableStart + syllableDuration, text))
                }
                val words = buildWords(syllables, true)
                // Starts at the earlier of entry time and first word (1000 and 950 give 950), ends
                // with the last word, and joins word texts with spaces.
                val line = if (words.isNotEmpty()) {
                    LyricsLine(
                        minOf(startMs, words.first().startMs),
                        words.joinToString(" ") { it.text },
                        words.last().endMs,
                        words,
                        null,
                        false,
                    )
                } else {
                    val text = entry.field("text").textValue()
                    if (text != null && !text.isBlank()) {
                        val lineText = entry.field("text").textValue()!!
                        // End is start plus a positive duration, e.g. 5000 + 3000 = 8000 ms;
                        // otherwise it stays null.
                        val endMs = entry.field("duration").numberValue()?.toLong()?.takeIf { it > 0L }?.let { it + startMs }
                        LyricsLine(startMs, lineText, endMs, emptyList<ParsedCue>(), null, false)
                    } else {
                        null
                    }
                }
                if (line != null) {
                    lines.add(Pair(line, entry.field("element").field("singer").textValue()))
                }
            }

            val sortedLines = lines.sortedBy { it.first.startMs }
            // Singers come from the sorted list, so flag i belongs to sorted line i.
            val singers = sortedLines.map { it.second }
            val secondaryFlags = secondarySingerFlags(singers, agentTypes)
            val flagged = sortedLines.mapIndexed { index, pair -> LyricsLine.copyLyricsLine(pair.first, 0L, null, null, null, null, secondaryFlags[index], 31) }
            val finalLines = finalizeLines(flagged)
            if (finalLines.isNotEmpty()) {
                // Set only when lines came back, so a mirror with an empty answer is not moved to
                // the front.
                cachedBaseUrl = baseUrl
                return SyncedLyrics(finalLines, false)
            }
        }

        // An error from an earlier mirror is thrown even when a later mirror answered without
        // lines.
        lastError?.let { throw it }

        return null
    }
}
