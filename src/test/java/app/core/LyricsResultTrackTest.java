package app.core;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;
import org.junit.Test;

// A lyrics search result read as a track (SwitchFunction1 kind 18, which LyricsProvider2 ranks results by): the
// duration in seconds becomes milliseconds, truncated; missing names become "" but a missing album stays null.
public class LyricsResultTrackTest {

    private static Object track(String json) {
        return new SwitchFunction1((byte) 18).invoke(Json.Default.parseToJsonElement(json));
    }

    @Test
    public void readsTheResultsFields() {
        assertEquals(new TrackInfo(215500L, "Song", "Band", "Album"),
                track("{\"track_name\":\"Song\",\"artist_name\":\"Band\",\"album_name\":\"Album\",\"duration\":215.5}"));
        assertEquals(new TrackInfo(null, "", "", null), track("{\"album_name\":null}"));
    }
}
