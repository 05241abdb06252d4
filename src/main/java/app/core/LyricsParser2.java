package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.RegexOption;
import kotlin.text.StringsKt;

public abstract class LyricsParser2 {

    // ================================================================
    // Regex patterns
    // ================================================================

    // Timestamps inside the tag group (group 1) of a timed line
    public static final Regex LINE_BREAK = new Regex("");
    // Timed line: tag group in group 1, content in group 2
    public static final Regex TAG_PATTERN = new Regex("");
    // Offset line: offset value in group 1
    public static final Regex TIMESTAMP_PATTERN = new Regex("", RegexOption.IGNORE_CASE);
    // Word timestamp inside the content: minutes, seconds, fraction
    public static final Regex WORD_PATTERN = new Regex("");
    // Replaced by a single space
    public static final Regex SPACE_PATTERN = new Regex("");

    // ================================================================
    // Public API
    // ================================================================

    public static PlainLyrics parsePlainLyrics(final String lrcContent) {
        final List<String> content = lrcContent != null
                ? stripMadnessLines((Iterable<String>) StringsKt.lines(lrcContent))
                : (List<String>) (List) EmptyList.INSTANCE;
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
        final ArrayList<String> trimmed = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rawLines, 10));
        for (final String line : rawLines) {
            trimmed.add(StringOpsKt.trim(line).toString());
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
                return (List<String>) CollectionsKt.take(lines, backward.nextIndex() + 1);
            }
        }
        return (List<String>) (List) EmptyList.INSTANCE;
    }

    /**
     * Parse synced lyrics in LRC format (enhanced or standard).
     * Returns null when no line carries text.
     */
    public static SyncedLyrics parseSyncedLyrics(final String lrcContent) {
        List<LyricsLine> allLines = (List<LyricsLine>) (List) EmptyList.INSTANCE;
        if (lrcContent != null && !StringsKt.isBlank(lrcContent)) {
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

        final Iterator<String> lineIterator = StringsKt.lineSequence(lrcContent).iterator();
        while (lineIterator.hasNext()) {
            final String raw = (String) lineIterator.next();

            // ── 1. Global offset line ──────────────────────────────────────
            final MatchResult offsetMatch = TIMESTAMP_PATTERN.matchEntire(raw);
            if (offsetMatch != null) {
                final String offsetStr = offsetMatch.getGroupValues().get(1);
                final Long parsed = StringsKt.toLongOrNull(offsetStr);
                // an unparseable offset resets the offset to zero
                globalOffsetMs = parsed != null ? parsed : 0L;
                continue;
            }

            // ── 2. Timed line ──────────────────────────────────────────────
            final MatchResult tagMatch = TAG_PATTERN.matchEntire(raw);
            if (tagMatch == null) {
                continue;
            }

            // ── 3. Decompose into word-level cues ──────────────────────────
            final String lineContent = tagMatch.getGroupValues().get(2);

            final List<MatchResult> wordTokens = SequencesKt.toList(WORD_PATTERN.findAll(lineContent, 0));

            String core_content;
            List<ParsedCue> wordCues;

            if (wordTokens.isEmpty()) {
                core_content = StringOpsKt.trim(SPACE_PATTERN.replace(lineContent, " ")).toString();
                wordCues = (List<ParsedCue>) (List) EmptyList.INSTANCE;

            } else {
                // Build a character-level timing array, then group into words.
                final StringBuilder charBuf = new StringBuilder();
                final ArrayList<Long> charStartTimes = new ArrayList<>();

                int cursor = 0;
                Long lineStartMs = null;

                for (final MatchResult tokenMatch : wordTokens) {
                    // Text before this timestamp gets the current time
                    final String between = lineContent.substring(cursor, tokenMatch.getRange().getFirst());
                    appendRawCharacters(between, charBuf, charStartTimes, lineStartMs);

                    final List<String> groups = tokenMatch.getGroupValues();
                    final String tsMinutes = groups.get(1);
                    final String tsSeconds = groups.get(2);
                    final String tsFraction = groups.get(3);

                    final Long wordStartMs = parseWordTimestamp(tsMinutes, tsSeconds, tsFraction);

                    if (wordStartMs != null) {
                        lineStartMs = wordStartMs;
                    }

                    cursor = tokenMatch.getRange().getLast() + 1;  // continue after the match
                }

                // Trailing text after the last timestamp
                final String trailing = lineContent.substring(cursor);
                appendRawCharacters(trailing, charBuf, charStartTimes, lineStartMs);

                // ── group characters into whitespace-separated words ───────
                final String fullStr = charBuf.toString();
                final ArrayList<ParsedCue> words = new ArrayList<>();

                int wordStart = 0;
                while (wordStart < fullStr.length()) {
                    if (CharsKt.isWhitespace(fullStr.charAt(wordStart))) {
                        wordStart++;
                        continue;
                    }
                    int wordEnd = wordStart;
                    while (wordEnd < fullStr.length()
                            && !CharsKt.isWhitespace(fullStr.charAt(wordEnd))) {
                        wordEnd++;
                    }
                    final Long startMs = charStartTimes.get(wordStart);
                    if (startMs != null) {
                        final String wordSlice = fullStr.substring(wordStart, wordEnd);
                        words.add(new ParsedCue(
                                startMs,
                                wordSlice,
                                null,
                                (List<StyleSpan>) (List) EmptyList.INSTANCE
                        ));
                    }
                    wordStart = wordEnd;
                }

                core_content = StringOpsKt.trim(SPACE_PATTERN.replace(fullStr, " ")).toString();

                // Count the non-empty parts of the text
                int partCount = 0;
                for (final Object part : StringOpsKt.split(core_content, new char[]{})) {
                    if (((String) part).length() > 0 && ++partCount < 0) {
                        CollectionUtils.throwCountOverflow();
                        throw null;
                    }
                }
                wordCues = words.size() == partCount
                        ? words
                        : (List<ParsedCue>) (List) EmptyList.INSTANCE;
            }

            // ── 4. Emit one LyricsLine per timestamp of the tag group ──────
            final CharSequence lineTags = tagMatch.getGroupValues().get(1);

            final List<Number> lineBreakTimestamps = (List<Number>) (List) SequencesKt.toList(
                    SequencesKt.mapNotNull(LINE_BREAK.findAll(lineTags, 0), new FunctionDispatcher((byte) 23)));

            final Long firstMs = (Long) CollectionsKt.firstOrNull(lineBreakTimestamps);

            if (firstMs != null) {
                for (final Number lastStartMsBreak : lineBreakTimestamps) {

                    final long thisStart = lastStartMsBreak.longValue();

                    // Shift word timestamps relative to the first timestamp
                    final long startOffset = thisStart - firstMs;
                    final List<ParsedCue> adjustedWords = new ArrayList<>(wordCues.size());
                    for (final ParsedCue w : wordCues) {
                        adjustedWords.add(ParsedCue.copyParsedCue(w, w.startMs + startOffset, null, null, null, 14));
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
        final Long minutes = StringsKt.toLongOrNull(minStr);
        if (minutes == null) return null;

        final Long seconds = StringsKt.toLongOrNull(secStr);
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
                adjustedWords.add(ParsedCue.copyParsedCue(w, Math.max(0L, w.startMs - offsetMs), null, null, null, 14));
            }
            result.add(LyricsLine.copyLyricsLine(line, adjustedStart,
                    null, null, adjustedWords, null, false, 54));
        }
        final List<LyricsLine> sorted = (List<LyricsLine>) CollectionsKt.sortedWith(result,
                new MultiKeyComparator((byte) 19));

        // Drop an empty line that follows another empty line
        final ArrayList<LyricsLine> compact = new ArrayList<>(sorted.size());
        for (final LyricsLine each : sorted) {
            if (each.text.length() == 0) {
                final LyricsLine previous = (LyricsLine) CollectionsKt.lastOrNull(compact);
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
