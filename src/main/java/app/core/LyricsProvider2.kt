/*
 * Fetches lyrics from one of three remote services, chosen by the variant byte. Variant 0 queries
 * by title, artist and duration, then sorts out fenced, JSON, TTML, line-tagged or plain text.
 * Variant 1 searches by ISRC or track details and follows the chosen result's lyrics URL. Other
 * variants read a JSON envelope flagged by a success field. Each path returns null when the
 * response is missing, unusable or rejected.
 */
package app.core

import java.util.regex.Pattern
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

class LyricsProvider2(client: HttpFetcher, val variant: Byte) : LyricsProvider(
  client
) {
  /**
   * Variants other than 1 and 2, including 0, fall to the else entry.
   */
  private val info: ProviderInfo = when (variant.toInt()) {
    1 -> ProviderInfo(
      name = "BiniLyrics",
      source = "https://lyrics-source.example"
    )
    2 -> ProviderInfo(
      name = "Unison",
      source = "https://unison.boidu.dev"
    )
    else -> ProviderInfo(
      name = "BetterLyrics",
      source = "https://github.com/better-lyrics/better-lyrics"
    )
  }

  override fun isAvailable(): Boolean = true

  /**
   * Only 0 and 1 get their own ids; every other variant shares the last one.
   */
  override fun getId(): String = when (variant.toInt()) {
    0 -> "betterlyrics"
    1 -> "bini"
    else -> "unison"
  }

  override val providerInfo: ProviderInfo get() = info

  override suspend fun fetchLyrics(request: LyricsQuery): LyricsResult? {
    val kind = this.variant
    when (kind.toInt()) {
      0 -> {
        val sb = StringBuilder()
        sb.append("https://lyrics-api.boidu.dev/getLyrics?s=")
        sb.append(encodeUrl(request.title))
        sb.append("&a=")
        sb.append(encodeUrl(request.artist))
        // Duration is added to the query only when getDuration yields a value.
        val duration = getDuration(request)
        if (duration != null) {
          sb.append("&d=")
          sb.append(duration.toLong())
        }
        val url = sb.toString()
        val response = fetch(url) ?: return null
        // Removing byte-order marks before trimming lets the fence and blank checks see the real
        // first character.
        var text = response.replace("\ufeff", "").trim()
        // Strip a Markdown code fence wrapped around the response
        if (text.startsWith("```")) {
          // The opening fence line and any language tag on it are dropped. The last line is
          // dropped only if it is exactly a fence after trimming, so "```json\n{..}\n```" becomes
          // "{..}".
          val lines = text.lineSequence().drop(1).toList()
          val last = lines.lastOrNull()
          text = (if (last?.trim() == "```") lines.dropLast(1) else lines).joinToString("\n").trim()
        }
        // Non-JSON text keeps its raw value. A parsed JSON body is replaced by its extracted
        // field, or by null if that field is absent or blank.
        var lyrics: String? = text
        if (!text.isBlank()) {
          var json: JsonElement?
          try {
            json = LyricsExtractor.json.parseToJsonElement(text)
          } catch (e: Throwable) {
            json = null
          }
          // A JSON response carries the lyrics in one of its fields
          if (json != null) {
            val extracted = LyricsExtractor.extractLyrics(json)
            lyrics = extracted?.trim()?.takeIf { it.isNotEmpty() }
          }
        } else {
          lyrics = null
        }
        if (lyrics == null) {
          return null
        }
        // Entities are decoded only when an escaped <tt tag is seen; &amp; goes last so "&amp;lt;"
        // becomes "&lt;" rather than "<".
        if (lyrics.contains("&lt;tt", ignoreCase = true)) {
          lyrics = lyrics.replace("&lt;", "<")
          lyrics = lyrics.replace("&gt;", ">")
          lyrics = lyrics.replace("&quot;", "\"")
          lyrics = lyrics.replace("&#39;", "'")
          lyrics = lyrics.replace("&apos;", "'")
          lyrics = lyrics.replace("&amp;", "&")
        }
        // Without a TTML root element or namespace the text is treated as line-based lyrics
        if (!Pattern.compile(
            "<tt(?:\\s|>)",
            66
          ).matcher(lyrics).find() && !lyrics.contains(
            "http://www.w3.org/ns/ttml",
            ignoreCase = true
          )
        ) {
          // Non-TTML text may still wrap a body element. Its unescaped content is scanned line by
          // line for a tag that matches either empty pattern.
          val bodyMatch = LyricTags.ttmlBody.find(lyrics)
          val content = if (bodyMatch != null) LyricTags.unescapeHtml(bodyMatch.groupValues[1]) else lyrics
          for (line in content.lineSequence()) {
            val tag = LyricTags.parser.matchEntire(line.trim())?.groupValues?.get(3)
            // The first line with such a tag switches to a body-based parse and returns at once,
            // with or without items.
            if (tag != null && (LyricTags.emptyPattern.matches(tag) || LyricTags.emptyPatternC.matches(tag))) {
              val bodyMatch2 = LyricTags.ttmlBody.find(lyrics)
              val content2 = if (bodyMatch2 != null) LyricTags.unescapeHtml(bodyMatch2.groupValues[1]) else lyrics
              val mapped = content2.lineSequence()
                .map(predicateOf<String>(17))
                .filter(predicateOf(18))
              val items = CollectionUtils.toNonEmpty(
                TransformedSequence(
                  mapped,
                  lineTransformOf(15),
                  4
                ).toList()
              )
              // A list of blank lines only counts as no lyrics.
              val parsed = if (items.isNotEmpty() && !items.all { it.text.isBlank() }) items else null
              if (parsed != null) {
                return SyncedLyrics(parsed, false)
              }
              return null
            }
          }
          // Text that starts with '<' but is not TTML is rejected. Any other text tries synced
          // parsing first.
          if (!lyrics.trimStart().startsWith("<")) {
            val sr = LyricsParser2.parseSyncedLyrics(lyrics)
            if (sr != null) {
              return sr
            }
            // Text holding a phrase like "lyrics not found" or the word "error" is treated as a
            // failure, not as plain lyrics.
            if (!Pattern.compile(
                "(?i)\\b(?:lyrics? (?:not found|unavailable)|error)\\b"
              ).matcher(lyrics).find()
            ) {
              return LyricsParser2.parsePlainLyrics(
                lyrics.lineSequence().filterNot(LineFilter(7)).joinToString("\n")
              )
            }
          }
          return null
        }
        // TTML content goes to the line parser; an empty or all-blank result gives null.
        val lines = LyricsParser.parseLines(lyrics)
        return if (lines.isNotEmpty() && !lines.all { it.text.isBlank() }) SyncedLyrics(
          lines,
          false
        ) else null
      }
      1 -> {
        val isrc = request.isrc
        val sb2 = StringBuilder()
        val query: String
        // When an ISRC is present it is the only search key. Otherwise title and artist are sent,
        // plus album when it is not blank, plus duration when known.
        if (isrc != null) {
          sb2.append("isrc=")
          sb2.append(encodeUrl(isrc))
          query = sb2.toString()
        } else {
          sb2.append("track=")
          sb2.append(encodeUrl(request.title))
          sb2.append("&artist=")
          sb2.append(encodeUrl(request.artist))
          val album = request.album
          if (album != null) {
            if (!album.isBlank()) {
              sb2.append("&album=")
              sb2.append(encodeUrl(album))
            }
          }
          val duration2 = getDuration(request)
          if (duration2 != null) {
            sb2.append("&duration=")
            sb2.append(duration2.toLong())
          }
          query = sb2.toString()
        }
        val searchResponse = fetch("https://lyrics-api.binimum.org/?$query")
        if (searchResponse == null) {
          return null
        }
        val jsonRoot = jsonCodec.parseToJsonElement(searchResponse)
        val resultsVal = field(jsonRoot, "results")
        // A missing or non-array results field behaves as an empty result list.
        val items3: List<JsonElement> = if (resultsVal is JsonArray) resultsVal else emptyList()
        val firstResult: JsonElement?
        val isrc2 = request.isrc
        // With an ISRC the first result is taken without matching. Without one, results are
        // filtered by matchesRequest and the highest under ResultComparator wins, or null if none
        // pass.
        if (isrc2 != null) {
          firstResult = items3.firstOrNull()
        } else {
          val toTrack = SwitchFunction1(18.toByte())
          val candidates = ArrayList<JsonElement>()
          for (result in items3) {
            if (matchesRequest(request, toTrack(result) as TrackInfo)) {
              candidates.add(result)
            }
          }
          val selector = ScoreSelector(request, toTrack, 1)
          firstResult = candidates.maxWithOrNull(ResultComparator(selector, request, toTrack))
        }
        val lyricsUrl: JsonElement? = firstResult?.let { field(it, "lyricsUrl") }
        val urlStr = asString(lyricsUrl) ?: return null
        // Only an https lyrics URL is followed; any other value ends the lookup.
        if (!urlStr.startsWith("https://")) {
          return null
        }
        val lyricData = fetch(urlStr) ?: return null
        val linesFromData = LyricsParser.parseLines(lyricData)
        if (linesFromData.isEmpty()) return null
        return SyncedLyrics(linesFromData, false)
      }
      else -> {
        val sb3 = StringBuilder()
        sb3.append("https://unison.boidu.dev/lyrics?song=")
        sb3.append(encodeUrl(request.title))
        sb3.append("&artist=")
        sb3.append(encodeUrl(request.artist))
        val album2 = request.album
        if (album2 != null) {
          if (!album2.isBlank()) {
            sb3.append("&album=")
            sb3.append(encodeUrl(album2))
          }
        }
        val duration3 = getDuration(request)
        if (duration3 != null) {
          sb3.append("&duration=")
          sb3.append(duration3.toLong())
        }
        val response = fetch(sb3.toString()) ?: return null
        val jsonData = jsonCodec.parseToJsonElement(response)
        val successVal = field(jsonData, "success")
        val successPrim = successVal as? JsonPrimitive
        // A missing or JSON-null success field gives null here. Only content "true", whether a
        // boolean or a string, goes on.
        val successStr = successPrim?.let { if (it is JsonNull) null else it.content }
        if (successStr != "true") {
          return null
        }

        val dataVal = field(jsonData, "data")
        val songStr = asString(field(dataVal, "song"))
        val artistStr = asString(field(dataVal, "artist"))
        // The match check runs only when both song and artist are present, so a reply lacking
        // either one skips the check.
        if (songStr != null && artistStr != null) {
          val resultTrack = TrackInfo(null, songStr, artistStr, asString(field(dataVal, "album")))
          if (!matchesRequest(request, resultTrack)) {
            return null
          }
        }

        val lyricText = asString(field(dataVal, "lyrics")) ?: return null
        val formatStr = asString(field(dataVal, "format"))
        // formatStr may be null; a null receiver makes this equals false, so the code goes on to
        // the sync-type check.
        if (formatStr.equals("ttml", ignoreCase = true)) {
          val ttmlLines = LyricsParser.parseLines(lyricText)
          if (ttmlLines.isEmpty()) return null
          return SyncedLyrics(ttmlLines, false)
        }
        val syncTypeStr = asString(field(dataVal, "syncType"))
        if (syncTypeStr.equals("plain", ignoreCase = true)) {
          return LyricsParser2.parsePlainLyrics(lyricText)
        }
        // Anything that is neither TTML nor marked plain is parsed as synced lyrics.
        return LyricsParser2.parseSyncedLyrics(lyricText)
      }
    }
  }
}
