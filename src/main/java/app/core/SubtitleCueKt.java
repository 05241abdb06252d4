/*
 * Builds subtitle cues from lyric lines and rewrites cue text. parseCueDocument turns each lyric
 * word into a timed cue line, works out missing end times, and moves style spans onto trimmed
 * text. It also keeps the line text only if the words occur in it in order, and parses a
 * background line, stripped of parentheses, as the secondary cue. transformCueText maps every
 * line's text through a callback, rebuilds the joined text, and recurses into the secondary cue.
 */
package app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

public final class SubtitleCueKt {
    public static SubtitleCue transformCueText(SubtitleCue subtitleCue, String str, Function1 callback) {
        Object obj;
        subtitleCue.getClass();
        str.getClass();
        Iterable iterable = subtitleCue.lines;
        // The list is sized from the line count, or 10 when that count is not known.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            CueLine cueLine = (CueLine) it.next();
            long start = cueLine.start;
            String text = cueLine.text;
            long end = cueLine.end;
            // A null from the callback keeps the original text; the rebuilt lines carry an empty
            // range list, so styled ranges are dropped.
            String mapped = (String) callback.invoke(text);
            if (mapped == null) {
                mapped = text;
            }
            arrayList.add(new CueLine(start, end, mapped, EmptyList.INSTANCE));
        }
        // With no lines, the given str becomes the cue text instead of a joined string.
        boolean isEmpty = arrayList.isEmpty();
        String joined = str;
        if (!isEmpty) {
            StringBuilder sb = new StringBuilder();
            Iterator it2 = arrayList.iterator();
            int i = 0;
            while (it2.hasNext()) {
                Object next = it2.next();
                int i2 = i + 1;
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                CueLine cueLine2 = (CueLine) next;
                // No space before closing punctuation
                if (i > 0 && !StringOpsKt.contains(",.!?;:)]}\u2026\u3001\u3002\uff0c\uff01\uff1f", StringOpsKt.firstChar(cueLine2.text))) {
                    sb.append(' ');
                }
                sb.append(cueLine2.text);
                i = i2;
            }
            joined = sb.toString();
        }
        long start = subtitleCue.start;
        Long end = subtitleCue.end;
        SubtitleCue secondary = subtitleCue.secondary;
        if (secondary != null) {
            String secondaryText = secondary.text;
            SubtitleCue.Companion.getClass();
            // The secondary cue's text is mapped once here, and the recursive call then maps each
            // of its lines.
            String mappedSecondary = (String) callback.invoke(secondaryText);
            if (mappedSecondary == null) {
                mappedSecondary = secondaryText;
            }
            obj = transformCueText(secondary, mappedSecondary, callback);
        } else {
            obj = null;
        }
        // Start, end, flag and index are carried over from the source cue.
        return new SubtitleCue(start, joined, arrayList, end, (SubtitleCue) obj, subtitleCue.flag, subtitleCue.index, null, 128);
    }

    public static SubtitleCue parseCueDocument(LyricsLine lyricsLine, int i, Long l) {
        List list = lyricsLine.words;
        String lineText = lyricsLine.text;
        ArrayList cueLines = new ArrayList();
        Iterator it = list.iterator();
        int i2 = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int i3 = i2 + 1;
            if (i2 < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }
            ParsedCue lyricsWord = (ParsedCue) next;
            String wordText = lyricsWord.text;
            // Words that are blank after trimming produce no cue line.
            String trimmed = StringOpsKt.trim(wordText).toString();
            CueLine cueLine;
            if (trimmed.length() == 0) {
                cueLine = null;
            } else {
                // Offset is the count of leading whitespace: for "  hi " trimEnd gives length 4
                // and trim gives 2, so span indices move left by 2.
                int offset = StringOpsKt.trimEnd(wordText).toString().length() - trimmed.length();
                ParsedCue nextWord = (ParsedCue) ListUtils.getOrNull(i3, list);
                Long nextStart;
                if (nextWord != null) {
                    nextStart = nextWord.startMs;
                } else {
                    nextStart = null;
                }
                Long wordEnd = lyricsWord.endMs;
                // The end time falls back from the word's own end, to the next word's start, to
                // the line's end, to l, and finally to start plus 600.
                long endValue;
                if (wordEnd != null) {
                    endValue = wordEnd;
                } else if (nextStart == null) {
                    nextStart = lyricsLine.endMs;
                    if (nextStart == null) {
                        endValue = l != null ? l.longValue() : lyricsWord.startMs + 600L;
                    } else {
                        endValue = nextStart;
                    }
                } else {
                    endValue = nextStart;
                }
                long wordStart = lyricsWord.startMs;
                // The end is kept at least one past the start, so a word starting at 1000 with an
                // end of 900 ends at 1001.
                long end = Math.max(wordStart + 1L, endValue);
                ArrayList ranges = new ArrayList();
                for (StyleSpan styleSpan : (Iterable<StyleSpan>) lyricsWord.words) {
                    int coerceIn = MathUtils.coerceIn(styleSpan.startIndex - offset, 0, trimmed.length());
                    int coerceIn2 = MathUtils.coerceIn(styleSpan.endIndex - offset, 0, trimmed.length());
                    long spanStart = styleSpan.start;
                    // Span bounds are clamped to the trimmed text, empty spans are dropped, and a
                    // span's end is kept at least one past its start.
                    StyledRange styledRange = coerceIn2 > coerceIn ? new StyledRange(coerceIn, coerceIn2, spanStart, Math.max(spanStart + 1L, styleSpan.end)) : null;
                    if (styledRange != null) {
                        ranges.add(styledRange);
                    }
                }
                cueLine = new CueLine(wordStart, end, trimmed, ranges);
            }
            if (cueLine != null) {
                cueLines.add(cueLine);
            }
            i2 = i3;
        }
        String text;
        if (cueLines.isEmpty()) {
            text = StringOpsKt.trim(lineText).toString();
        } else {
            text = lineText;
            int from = 0;
            int size = cueLines.size();
            for (int i4 = 0; i4 < size; i4++) {
                CueLine cueLine = (CueLine) cueLines.get(i4);
                // Each word is searched for after the end of the previous match, with case
                // counting. For line "a b" with words "b", "a", "b" is found at 2 and "a" is not
                // found after 3, so the text is rebuilt.
                int found = StringOpsKt.indexOf(lineText, cueLine.text, from, false, 4);
                // Words do not appear in order in the line text: rebuild it from the words
                if (found < 0) {
                    // The rebuilt text joins the words with spaces only if the original line text
                    // contains a space.
                    text = ListUtils.joinToString(cueLines, StringOpsKt.contains(lineText, ' ') ? " " : "", null, null, new JoinTransform((byte) 1), 30);
                    break;
                }
                from = found + cueLine.text.length();
            }
        }
        long start = lyricsLine.startMs;
        Long end = lyricsLine.endMs;
        LyricsLine secondaryLine = lyricsLine.background;
        SubtitleCue subtitleCue;
        if (secondaryLine != null) {
            ArrayList words = new ArrayList();
            for (ParsedCue lyricsWord2 : (Iterable<ParsedCue>) secondaryLine.words) {
                SubtitleCue.Companion.getClass();
                String wordText = lyricsWord2.text;
                if (StringOpsKt.contains(wordText, '(') || StringOpsKt.contains(wordText, ')')) {
                    // Maps each index of the original text to its index once parentheses are removed
                    int[] iArr = new int[wordText.length() + 1];
                    int length = wordText.length();
                    int i5 = 0;
                    for (int i6 = 0; i6 < length; i6++) {
                        // For "(ab)" the map is [0, 0, 1, 2, 2], so a span from 1 to 3 becomes 0
                        // to 2 in "ab".
                        iArr[i6] = i5;
                        if (wordText.charAt(i6) != '(' && wordText.charAt(i6) != ')') {
                            i5++;
                        }
                    }
                    iArr[wordText.length()] = i5;
                    StringBuilder sb = new StringBuilder();
                    for (int i7 = 0; i7 < wordText.length(); i7++) {
                        char charAt = wordText.charAt(i7);
                        if (charAt != '(' && charAt != ')') {
                            sb.append(charAt);
                        }
                    }
                    String stripped = sb.toString();
                    ParsedCue copyLyricsWord;
                    // A word that is blank once its parentheses are removed is dropped from the
                    // background line.
                    if (StringOpsKt.isBlank(stripped)) {
                        copyLyricsWord = null;
                    } else {
                        ArrayList spans = new ArrayList();
                        for (StyleSpan styleSpan2 : (Iterable<StyleSpan>) lyricsWord2.words) {
                            int i8 = iArr[MathUtils.coerceIn(styleSpan2.startIndex, 0, wordText.length())];
                            int i9 = iArr[MathUtils.coerceIn(styleSpan2.endIndex, 0, wordText.length())];
                            StyleSpan copyStyleSpan = i9 > i8 ? StyleSpan.copyStyleSpan(styleSpan2, 0L, 0L, i8, i9, 3) : null;
                            if (copyStyleSpan != null) {
                                spans.add(copyStyleSpan);
                            }
                        }
                        copyLyricsWord = ParsedCue.copyParsedCue(lyricsWord2, 0L, stripped, null, spans, 5);
                    }
                    lyricsWord2 = copyLyricsWord;
                }
                if (lyricsWord2 != null) {
                    words.add(lyricsWord2);
                }
            }
            String secondaryText = secondaryLine.text;
            StringBuilder sb3 = new StringBuilder();
            for (int i10 = 0; i10 < secondaryText.length(); i10++) {
                char charAt2 = secondaryText.charAt(i10);
                if (charAt2 != '(' && charAt2 != ')') {
                    sb3.append(charAt2);
                }
            }
            String stripped = StringOpsKt.trim(sb3.toString()).toString();
            // The background becomes a secondary cue only if its stripped text or some word
            // remains. It is parsed with index -1 and no fallback end, so its last word can fall
            // back at most to start plus 600.
            if (stripped.length() != 0 || !words.isEmpty()) {
                subtitleCue = parseCueDocument(LyricsLine.copyLyricsLine(secondaryLine, 0L, stripped, null, words, null, false, 37), -1, null);
            } else {
                subtitleCue = null;
            }
        } else {
            subtitleCue = null;
        }
        // The cue flag comes from the line's opposite field, and the index is the caller's i.
        return new SubtitleCue(start, text, cueLines, end, subtitleCue, lyricsLine.opposite, i, null, 128);
    }
}
