package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Behind the shield check, an artist card on the Listen page opens the artist's page (route
 * "artist:<id>"), the record page over the artist's songs and albums from the stand-in content
 * server: its Follow saves the artist, an album's press opens the album's page, and a song's press plays the
 * artist's songs from it. An artist found by the Discover tab's search opens the same page.
 */
@RunWith(RobolectricTestRunner.class)
public class ArtistPageStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void anArtistCardOpensItsSongsAndAlbums() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        until(session, "\"The Lanterns \u2022 Indie\"");
        session.command("press The Lanterns \u2022 Indie");

        String artist = until(session, "\"Albums\"");
        assertTrue(artist, artist.contains("\"Harbour Lights\"") && artist.contains("\"Slow Tide\"") && artist.contains("\"Night Ferry \u2022 2019\""));
        assertFalse(artist, artist.contains("\"Copper Sky\"") || artist.contains("\"Quick Picks\""));

        // Follow saves the artist in the library, whose saved row the button reads, here and on the page's next opening.
        session.command("press Follow");
        until(session, "\"Following\"");

        session.command("press Night Ferry \u2022 2019");
        String album = until(session, "\"The Lanterns \u2022 2019\"");
        assertFalse(album, album.contains("\"Albums\""));

        session.command("back");
        String again = until(session, "\"Following\"");
        assertTrue(again, again.contains("\"Albums\""));
        session.command("press Paper Compass");
        String playing = until(session, "(Pause)");
        assertTrue(playing, playing.contains("\"Paper Compass\""));
    }

    @Test
    public void anArtistFoundOnTheDiscoverTabOpensItsPage() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        session.command("press Discover");
        session.command("type Songs, artists, albums=mira");
        session.command("press Search");
        until(session, "\"Artists\"");
        session.command("press Mira Vale Electronic");

        String artist = until(session, "\"Afterglow \u2022 2021\"");
        assertTrue(artist, artist.contains("\"Copper Sky\"") && artist.contains("\"Glass Orchard\""));
        assertFalse(artist, artist.contains("\"Harbour Lights\""));
    }

}
