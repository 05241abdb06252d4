package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.aether.AetherApp;

/**
 * Behind the shield check, the Listen page ends with the listener's own sections once something has
 * played (ComposeRecentSection): "Recently Played" and "Most Played · On Repeat", shown while no
 * filter is chosen; the Discover page's AI Picks then count that play.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentSectionsStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aPlayedSongShowsUnderRecentlyPlayed() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        String fresh = until(session, "\"Quick Picks\"");
        assertFalse(fresh, fresh.contains("Recently Played"));

        session.command("press Slow Tide");
        untilPlaying(session, ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController);
        // A play counts once half the song has been heard (the service checks every two seconds).
        for (int i = 0; i < 15 && !session.screen().contains("\"Recently Played\""); i++) {
            session.command("wait 2");
        }
        String recent = until(session, "\"Recently Played\"");
        assertTrue(recent, recent.contains("\"From Your Listening\""));
        assertTrue(recent, recent.substring(recent.indexOf("\"Recently Played\"")).contains("\"Slow Tide"));
        // The Discover page's AI Picks are made from that one play.
        session.command("press Discover");
        until(session, "\"From 1 play, mostly The Lanterns\"");
    }
}
