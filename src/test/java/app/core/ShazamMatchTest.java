package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import okhttp3.OkHttpClient;
import org.junit.Test;

// Reading the recognition service's answer: a match needs a non-empty matches array and a titled track; the
// cover is the first non-blank image, album and release come from the first metadata entries that name them.
public class ShazamMatchTest {
    private final ShazamRecognizer recognizer = new ShazamRecognizer(new OkHttpClient());
    private final Insights capture = new Insights("capture", 120, "loud", "Warm");

    @Test
    public void matchReadsTrackImagesAndSections() {
        String json = "{\"matches\":[{\"id\":\"1\"}],\"track\":{\"title\":\" Song \",\"subtitle\":\"Artist\","
                + "\"images\":{\"coverarthq\":\" \",\"coverart\":\"https://img/c.jpg\"},"
                + "\"sections\":[1,{\"metadata\":[{\"title\":\"Album\",\"text\":\"LP\"},{\"title\":\"Year\",\"text\":\"1999\"},"
                + "{\"title\":\"Released\",\"text\":\"2000\"}]}]}}";
        Song song = ((SongFound) recognizer.parseMatch(json, capture)).song;
        assertEquals("Song", song.title);
        assertEquals("Artist", song.artist);
        assertEquals("LP", song.album);
        assertEquals("1999", song.released);
        assertEquals("https://img/c.jpg", song.coverUrl);
        assertSame(capture, song.capture);
    }

    @Test
    public void noMatchBlankTitleOrBadJsonIsNotFound() {
        assertTrue(recognizer.parseMatch("{\"matches\":[],\"track\":{\"title\":\"x\"}}", capture) instanceof InsightsNotFound);
        assertTrue(recognizer.parseMatch("{\"matches\":[{}],\"track\":{\"title\":\"  \"}}", capture) instanceof InsightsNotFound);
        assertTrue(recognizer.parseMatch("not json", capture) instanceof InsightsNotFound);
    }
}
