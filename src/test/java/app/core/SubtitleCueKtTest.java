package app.core;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

// Building a shown cue from a timed lyrics line: each word becomes a cue line (trimmed) that ends
// at its own end, else the next word's start, else the line's end; the text is rebuilt from the
// words when they don't appear in order in the line text. Mapping a cue's text (romanizing) maps
// each line and joins them without a space before closing punctuation.
public class SubtitleCueKtTest {

    @Test
    public void wordEndsFallBackToNextStartThenLineEnd() {
        LyricsLine line = new LyricsLine(1000L, "Hello world", 3000L, Arrays.asList(
                new ParsedCue(1000L, "Hello ", null, Collections.emptyList()),
                new ParsedCue(1600L, "world", null, Collections.emptyList())), null, false);
        SubtitleCue cue = SubtitleCueKt.parseCueDocument(line, 4, null);
        assertEquals("Hello world", cue.text);
        assertEquals(4, cue.index);
        assertEquals(Long.valueOf(3000L), cue.end);
        CueLine first = (CueLine) cue.lines.get(0);
        CueLine second = (CueLine) cue.lines.get(1);
        assertEquals("Hello", first.text);
        assertEquals(1600L, first.end);
        assertEquals(3000L, second.end);
    }

    @Test
    public void wordsOutOfOrderRebuildTheText() {
        LyricsLine line = new LyricsLine(0L, "b a", null, Arrays.asList(
                new ParsedCue(0L, "a", 100L, Collections.emptyList()),
                new ParsedCue(100L, "b", 200L, Collections.emptyList())), null, false);
        assertEquals("a b", SubtitleCueKt.parseCueDocument(line, 0, null).text);
    }

    @Test
    public void mappedLinesJoinWithoutSpaceBeforePunctuation() {
        LyricsLine line = new LyricsLine(0L, "x y", null, Arrays.asList(
                new ParsedCue(0L, "x", 100L, Collections.emptyList()),
                new ParsedCue(100L, "y", 200L, Collections.emptyList())), null, false);
        SubtitleCue cue = SubtitleCueKt.parseCueDocument(line, 0, null);
        SubtitleCue mapped = SubtitleCueKt.transformCueText(cue, "unused",
                text -> "x".equals(text) ? "Hi" : "!");
        assertEquals("Hi!", mapped.text);
    }
}
