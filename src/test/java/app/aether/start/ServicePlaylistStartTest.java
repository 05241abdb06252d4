package app.aether.start;

import static app.aether.start.ScreenWait.until;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.aether.AetherApp;

/**
 * A signed-in account's mix in the Library opens the service's playlist page (PlaylistPage over ReportPage): it stops
 * at the service's first page, "Load Remaining Songs" brings the rest, and "Remove From This Playlist" edits the
 * account's playlist on the service, which the page reads back when opened again, as it does a song added to another
 * of the account's playlists by Add To Playlist.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicePlaylistStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void anAccountMixLoadsItsRemainingSongsAndTakesTheAccountsEdits() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().prefs.session.setValue("SID=s1; SAPISID=p1");
        session.command("press Profile");
        until(session, "\"Listener s1\"");
        // Leaving Profile before its account sync has saved Liked Music and the three mixes cuts it off (and the name may be
        // an earlier test's: WrappedCards.fallbackName is static).
        ScreenWait.untilSavedPlaylists(session, 4);
        session.command("press Library");
        until(session, "\"Indie Mix\"");
        session.command("press Indie Mix");
        String first = until(session, "\"Load Remaining Songs\"");
        assertTrue(first, first.contains("\"2 of 3 songs\"") && first.contains("\"Stopped at 2 songs\"") && !first.contains("\"Slow Tide\""));
        session.command("press Load Remaining Songs");
        String all = until(session, "\"Slow Tide\"");
        assertFalse(all, all.contains("Load Remaining Songs"));

        session.command("press More");
        session.command("wait 1");
        session.command("press Remove From This Playlist");
        until(session, "Removed \u201cHarbour Lights\u201d");
        for (int i = 0; i < 3 && !session.screen().contains("[on] \"Playlists\""); i++) {
            session.command("back");
            session.command("wait 1");
        }
        until(session, "\"Indie Mix\"\n  \"Mix\"");
        session.command("press Indie Mix");
        String again = until(session, "\"Slow Tide\"");
        assertTrue(again, again.contains("\"Paper Compass\"") && !again.contains("\"Harbour Lights\""));

        // Add To Playlist offers the account's playlists: Paper Compass joins Folk Mix at its end, past its first page.
        session.command("press More");
        session.command("wait 1");
        session.command("press Add To Playlist");
        until(session, "\"Folk Mix\"");
        session.command("press Folk Mix");
        session.command("wait 1");
        for (int i = 0; i < 3 && !session.screen().contains("[on] \"Playlists\""); i++) {
            session.command("back");
            session.command("wait 1");
        }
        until(session, "\"Folk Mix\"\n  \"Mix\"");
        session.command("press Folk Mix");
        until(session, "\"2 of 3 songs\"");
        session.command("press Load Remaining Songs");
        until(session, "\"Paper Compass\"");
    }
}
