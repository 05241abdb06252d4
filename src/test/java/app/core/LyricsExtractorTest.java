package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

// Pulling lyric text out of a lyrics service's JSON answer: the first known key wins, nested
// metadata is searched, arrays are joined, and an error-flagged answer gives nothing.
public class LyricsExtractorTest {

    private static String extract(String json) {
        return LyricsExtractor.extractLyrics(LyricsExtractor.json.parseToJsonElement(json));
    }

    @Test
    public void findsLyricsUnderKnownKeys() {
        assertEquals("[00:01.00]Hello", extract("{\"title\":\"Song\",\"lrc\":\"[00:01.00]Hello\",\"text\":\"other\"}"));
        assertEquals("Line one\nLine two", extract("{\"lines\":[\"Line one\",\"Line two\"]}"));
        assertEquals("Nested", extract("{\"metadata\":{\"lyrics\":\"Nested\"}}"));
    }

    @Test
    public void errorAnswersGiveNothing() {
        assertNull(extract("{\"isError\":true,\"lyrics\":\"Not found\"}"));
        assertNull(extract("{\"error\":\"rate limited\",\"lyrics\":\"x\"}"));
        assertNull(extract("{\"title\":\"Song\"}"));
    }
}
