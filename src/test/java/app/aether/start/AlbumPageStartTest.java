package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Behind the shield check, an album card on the Listen page opens the album's page (route
 * "album:<id>"), which lists the album's songs from the stand-in content server; a song's press
 * plays the album from it.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumPageStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void anAlbumCardOpensItsSongsAndASongPlays() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        until(session, "\"Night Ferry \u2022 The Lanterns \u2022 2019\"");
        session.command("press Night Ferry \u2022 The Lanterns \u2022 2019");

        String album = until(session, "\"Slow Tide\"");
        assertTrue(album, album.contains("\"Night Ferry\"") && album.contains("\"Harbour Lights\"") && album.contains("\"Paper Compass\""));
        assertFalse(album, album.contains("\"Quick Picks\""));

        session.command("press Slow Tide");
        String playing = until(session, "(Pause)");
        assertTrue(playing, playing.contains("\"Slow Tide\""));
    }

}
