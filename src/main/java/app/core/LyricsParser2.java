package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public abstract class LyricsParser2 {

    // ================================================================
    // Regex patterns
    // ================================================================

    // Timestamps inside the tag group (group 1) of a timed line
    public static final jl5 LINE_BREAK = new jl5("");
    // Timed line: tag group in group 1, content in group 2
    public static final jl5 TAG_PATTERN = new jl5("");
    // Offset line: offset value in group 1
    public static final jl5 TIMESTAMP_PATTERN = new jl5("", kl5.IGNORE_CASE);
    // Word timestamp inside the content: minutes, seconds, fraction
    public static final jl5 WORD_PATTERN = new jl5("");
    // Replaced by a single space
    public static final jl5 SPACE_PATTERN = new jl5("");

    // ================================================================
    // Public API
    // ================================================================

    public static PlainLyrics parsePlainLyrics(final String lrcContent) {
        final List<String> content = lrcContent != null
                ? stripMadnessLines((Iterable<String>) qm6.d1(lrcContent))
                : (List<String>) or1.a_3;
        final List<String> lines = content.isEmpty() ? null : content;
        return (lines != null) ? new PlainLyrics(lines) : null;
    }

    // ================================================================
    // Private implementation
    // ================================================================

    /**
     * Trims every line and drops the empty lines at the start and at the end.
     *
     * @param rawLines the raw lines (already split)
     * @return the trimmed lines, empty if no line has text
     */
    private static List<String> stripMadnessLines(final Iterable<String> rawLines) {
        final ArrayList<String> trimmed = new ArrayList<>(wn0.u(rawLines, 10));
        for (final String line : rawLines) {
            trimmed.add(qm6.y1(line).toString());
        }

        // Drop leading empty lines
        final ArrayList<String> lines = new ArrayList<>();
        boolean started = false;
        for (final String line : trimmed) {
            if (started) {
                lines.add(line);
                continue;
            }
            if (line.length() == 0) {
                continue;
            }
            lines.add(line);
            started = true;
        }

        // Drop trailing empty lines
        final ListIterator<String> backward = lines.listIterator(lines.size());
        while (backward.hasPrevious()) {
            if (backward.previous().length() != 0) {
                return (List<String>) vn0.b1(lines, backward.nextIndex() + 1);
            }
        }
        return (List<String>) or1.a_3;
    }

    /**
     * Parse synced lyrics in LRC format (enhanced or standard).
     * Returns null when no line carries text.
     */
    public static SyncedLyrics parseSyncedLyrics(final String lrcContent) {
        List<LyricsLine> allLines = (List<LyricsLine>) or1.a_3;
        if (lrcContent != null && !qm6.Z0(lrcContent)) {
            allLines = parseLrcInternal(lrcContent);
        }
        for (final LyricsLine line : allLines) {
            if (line.text.length() > 0) {
                return new SyncedLyrics(allLines, false);
            }
        }
        return null;
    }

    /**
     * Core LRC parser handling both enhanced and standard LRC.
     * <p>
     * Lines without word timestamps keep their whitespace-normalised text and
     * get no word cues. Lines with word timestamps get one cue per word; the
     * cues are dropped when their count differs from the word count of the
     * text. One line is emitted per timestamp of the tag group.
     */
    private static List<LyricsLine> parseLrcInternal(final String lrcContent) {
        final List<LyricsLine> results = new ArrayList<>();
        long globalOffsetMs = 0L;

        final yj3 lineIterator = new yj3(lrcContent);
        while (lineIterator.hasNext()) {
            final String raw = (String) lineIterator.next();

            // ── 1. Global offset line ──────────────────────────────────────
            final xw3 offsetMatch = TIMESTAMP_PATTERN.d(raw);
            if (offsetMatch != null) {
                final String offsetStr = (String) ((ww3) offsetMatch.a()).get(1);
                final Long parsed = xm6.N0(offsetStr);
                // an unparseable offset resets the offset to zero
                globalOffsetMs = parsed != null ? parsed : 0L;
                continue;
            }

            // ── 2. Timed line ──────────────────────────────────────────────
            final xw3 tagMatch = TAG_PATTERN.d(raw);
            if (tagMatch == null) {
                continue;
            }

            // ── 3. Decompose into word-level cues ──────────────────────────
            final String lineContent = (String) ((ww3) tagMatch.a()).get(2);

            final List<xw3> wordTokens = (List<xw3>) c36.X(jl5.c(WORD_PATTERN, lineContent));

            String core_content;
            List<ParsedCue> wordCues;

            if (wordTokens.isEmpty()) {
                core_content = qm6.y1(SPACE_PATTERN.f(lineContent, " ")).toString();
                wordCues = (List<ParsedCue>) or1.a_3;

            } else {
                // Build a character-level timing array, then group into words.
                final StringBuilder charBuf = new StringBuilder();
                final ArrayList<Long> charStartTimes = new ArrayList<>();

                int cursor = 0;
                Long lineStartMs = null;

                for (final xw3 tokenMatch : wordTokens) {
                    // Text before this timestamp gets the current time
                    final String between = lineContent.substring(cursor, tokenMatch.b().a_3);
                    appendRawCharacters(between, charBuf, charStartTimes, lineStartMs);

                    final ww3 groups = (ww3) tokenMatch.a();
                    final String tsMinutes = (String) groups.get(1);
                    final String tsSeconds = (String) groups.get(2);
                    final String tsFraction = (String) groups.get(3);

                    final Long wordStartMs = parseWordTimestamp(tsMinutes, tsSeconds, tsFraction);

                    if (wordStartMs != null) {
                        lineStartMs = wordStartMs;
                    }

                    cursor = tokenMatch.b().b + 1;  // continue after the match
                }

                // Trailing text after the last timestamp
                final String trailing = lineContent.substring(cursor);
                appendRawCharacters(trailing, charBuf, charStartTimes, lineStartMs);

                // ── group characters into whitespace-separated words ───────
                final String fullStr = charBuf.toString();
                final ArrayList<ParsedCue> words = new ArrayList<>();

                int wordStart = 0;
                while (wordStart < fullStr.length()) {
                    if (xh0.v(fullStr.charAt(wordStart))) {
                        wordStart++;
                        continue;
                    }
                    int wordEnd = wordStart;
                    while (wordEnd < fullStr.length()
                            && !xh0.v(fullStr.charAt(wordEnd))) {
                        wordEnd++;
                    }
                    final Long startMs = charStartTimes.get(wordStart);
                    if (startMs != null) {
                        final String wordSlice = fullStr.substring(wordStart, wordEnd);
                        words.add(new ParsedCue(
                                startMs,
                                wordSlice,
                                null,
                                or1.a_3
                        ));
                    }
                    wordStart = wordEnd;
                }

                core_content = qm6.y1(SPACE_PATTERN.f(fullStr, " ")).toString();

                // Count the non-empty parts of the text
                int partCount = 0;
                for (final Object part : (List<?>) qm6.l1(core_content, new char[]{})) {
                    if (((String) part).length() > 0 && ++partCount < 0) {
                        wn0.h0();
                        throw null;
                    }
                }
                wordCues = words.size() == partCount
                        ? words
                        : (List<ParsedCue>) or1.a_3;
            }

            // ── 4. Emit one LyricsLine per timestamp of the tag group ──────
            final CharSequence lineTags = (CharSequence) ((ww3) tagMatch.a()).get(1);

            final List<Number> lineBreakTimestamps = (List<Number>) c36.X(
                    c36.V(jl5.c(LINE_BREAK, lineTags), new FunctionDispatcher((byte) 23)));

            final Long firstMs = (Long) vn0.R0(lineBreakTimestamps);

            if (firstMs != null) {
                for (final Number lastStartMsBreak : lineBreakTimestamps) {

                    final long thisStart = lastStartMsBreak.longValue();

                    // Shift word timestamps relative to the first timestamp
                    final long startOffset = thisStart - firstMs;
                    final List<ParsedCue> adjustedWords = new ArrayList<>(wordCues.size());
                    for (final ParsedCue w : wordCues) {
                        adjustedWords.add(ParsedCue.copy(w, w.startMs + startOffset, null, null, null, 14));
                    }

                    results.add(new LyricsLine(
                            thisStart,
                            core_content,
                            null,
                            adjustedWords,
                            null,
                            false,
                            52
                    ));
                }
            }
        }

        return mapLrcLines(results, globalOffsetMs);
    }

    // ── helper: appendRawCharacters ───────────────────────────────────
    // Appends each character together with its start time.
    private static void appendRawCharacters(
            final String raw,
            final StringBuilder charBuf,
            final ArrayList<Long> charStartTimes,
            final Long tsMs
    ) {
        for (int i = 0; i < raw.length(); i++) {
            charBuf.append(raw.charAt(i));
            charStartTimes.add(tsMs);
        }
    }

    // ── helper: parseWordTimestamp ─────────────────────────────────────
    // Converts minutes, seconds and a fraction of a second into milliseconds.
    // Returns null when minutes or seconds are missing or seconds reach 60.
    private static Long parseWordTimestamp(final String minStr, final String secStr, final String frac) {
        final Long minutes = xm6.N0(minStr);
        if (minutes == null) return null;

        final Long seconds = xm6.N0(secStr);
        if (seconds == null || seconds >= 60L) return null;

        final long fracMs = switch (frac.length()) {
            case 0 -> 0L;
            case 1 -> Long.parseLong(frac) * 100L;
            case 2 -> Long.parseLong(frac) * 10L;
            default -> Long.parseLong(frac);
        };
        return (minutes * 60L + seconds) * 1000L + fracMs;
    }

    // ── helper: mapLrcLines ────────────────────────────────────────────
    private static List<LyricsLine> mapLrcLines(
            final List<LyricsLine> lines,
            final long offsetMs
    ) {
        final List<LyricsLine> result = new ArrayList<>();
        for (final LyricsLine line : lines) {
            final long adjustedStart = Math.max(0L, line.startMs - offsetMs);
            final List<ParsedCue> adjustedWords = new ArrayList<>();
            for (final ParsedCue w : (Iterable<ParsedCue>) line.words) {
                adjustedWords.add(ParsedCue.copy(w, Math.max(0L, w.startMs - offsetMs), null, null, null, 14));
            }
            result.add(LyricsLine.copy(line, adjustedStart,
                    null, null, adjustedWords, null, false, 54));
        }
        final List<LyricsLine> sorted = (List<LyricsLine>) vn0.Z0(result,
                new MultiKeyComparator((byte) 19));

        // Drop an empty line that follows another empty line
        final ArrayList<LyricsLine> compact = new ArrayList<>(sorted.size());
        for (final LyricsLine each : sorted) {
            if (each.text.length() == 0) {
                final LyricsLine previous = (LyricsLine) vn0.N0(compact);
                if (previous != null) {
                    final String s = previous.text;
                    if (s != null && s.length() == 0) {
                        continue;
                    }
                }
            }
            compact.add(each);
        }
        return compact;
    }
}
