package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

// Plain lyrics of a song whose length is known are timed over the song after an intro; a length
// under 20 seconds is not trusted and the lyrics stay plain.
public class LyricsParserTest {

    @Test
    public void spreadsPlainLyricsOverTheTrack() {
        PlainLyrics plain = new PlainLyrics(Arrays.asList("First line here", "Second line here", "Third line here"));
        SyncedLyrics timed = (SyncedLyrics) LyricsParser.buildLyrics(plain, 180000L, "Song");
        assertTrue(timed.estimated);
        assertEquals(3, timed.lines.size());
        assertEquals(12600L, timed.lines.get(0).startMs);
        assertTrue(timed.lines.get(1).startMs > timed.lines.get(0).startMs);
        assertTrue(timed.lines.get(2).startMs > timed.lines.get(1).startMs);
        assertEquals("Third line here", timed.lines.get(2).text);
    }

    @Test
    public void shortLengthKeepsLyricsPlain() {
        PlainLyrics plain = new PlainLyrics(Arrays.asList("Only line"));
        assertSame(plain, LyricsParser.buildLyrics(plain, 15000L, "Song"));
    }

    // TTML whose doctype names an outside DTD is read without fetching that DTD.
    @Test
    public void readsTtmlThatNamesItsDtd() {
        String ttml = "<?xml version=\"1.0\"?><!DOCTYPE tt SYSTEM \"ttml.dtd\"><tt xmlns=\"http://www.w3.org/ns/ttml\">"
                + "<body><div><p begin=\"00:01.000\" end=\"00:02.000\">Hello there</p></div></body></tt>";
        List<LyricsLine> lines = LyricsParser.parseLines(ttml);
        assertEquals(1, lines.size());
        assertEquals("Hello there", lines.get(0).text);
    }
}
