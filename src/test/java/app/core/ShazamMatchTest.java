package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import okhttp3.OkHttpClient;
import org.junit.Test;

// Reading the recognition service's answer: a match needs a non-empty matches array and a titled track.
public class ShazamMatchTest {
    private final ShazamRecognizer recognizer = new ShazamRecognizer(new OkHttpClient());
    private final Insights capture = new Insights("capture", 120, "loud", "Warm");

    @Test
    public void noMatchBlankTitleOrBadJsonIsNotFound() {
        assertTrue(recognizer.parseMatch("{\"matches\":[],\"track\":{\"title\":\"x\"}}", capture) instanceof InsightsNotFound);
        assertTrue(recognizer.parseMatch("{\"matches\":[{}],\"track\":{\"title\":\"  \"}}", capture) instanceof InsightsNotFound);
        assertTrue(recognizer.parseMatch("not json", capture) instanceof InsightsNotFound);
    }
}
