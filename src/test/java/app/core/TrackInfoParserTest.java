/*
 * Checks the text helpers behind track info: TrackInfoParser.toArtistList turns an artist string
 * into names, and VideoIdParser pulls video ids and query values out of links.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TrackInfoParserTest {

    @Test
    public void unknownArtistsGiveNoArtist() {
        // A various-artists name with a hyphen and a trailing curly apostrophe gives no artist, as
        // null does, while a real name is trimmed.
        assertEquals(Collections.emptyList(), TrackInfoParser.toArtistList("Various-Artists\u2019"));
        assertEquals(Collections.emptyList(), TrackInfoParser.toArtistList(null));
        assertEquals(Arrays.asList("Ann Bo"), TrackInfoParser.toArtistList("  Ann Bo "));
    }

    @Test
    public void videoIdsComeFromTheKnownLinkShapesOnly() {
        assertEquals("dQw4w9WgXcQ", VideoIdParser.extractVideoId("https://www.youtube.com/watch?v=dQw4w9WgXcQ&t=1"));
        assertEquals("dQw4w9WgXcQ", VideoIdParser.extractVideoId("https://m.youtube.com/shorts/dQw4w9WgXcQ"));
        assertEquals("dQw4w9WgXcQ", VideoIdParser.extractVideoId("ytm:dQw4w9WgXcQ"));
        assertNull(VideoIdParser.extractVideoId("ytm:short"));
        // The v parameter alone is not enough, so a link on another host gives null.
        assertNull(VideoIdParser.extractVideoId("https://example.com/watch?v=dQw4w9WgXcQ"));
        // When the key is repeated, the first value is returned.
        assertEquals("PLabc1234567", VideoIdParser.getQueryParam("v=x&list=PLabc1234567&list=other", "list"));
    }
}
