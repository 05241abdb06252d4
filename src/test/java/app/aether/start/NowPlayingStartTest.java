package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.CurrentTrackHolder;
import app.core.PlayerController;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, the player bar's "Open player" opens the full player of PlayerComponents.PlayerScreen, whose
 * body composes NowPlayingScreen: the track's title, artists and artwork, the seek bar (a tap or a
 * drag seeks the player), a swipe across the artwork (the next or previous song), play/pause, next, previous, shuffle and
 * repeat, like, the queue position ("1 of 8") and the format badge, the format the stream's WAV header names; Close
 * settles it back, MainActivity's aether.nowplaying extra opens it again, and the format badge opens the audio details.
 */
@RunWith(RobolectricTestRunner.class)
public class NowPlayingStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void thePlayerBarOpensTheFullPlayer() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, controller);
        session.command("press Open player");
        String player = until(session, "\"Now Playing\"");
        assertTrue(player, player.contains("(Harbour Lights artwork)") && player.contains("\"The Lanterns\"")
                && player.contains("(Like)") && player.contains("(Shuffle off)") && player.contains("(Repeat off)")
                && player.contains("(Pause)") && player.contains("(Seek bar") && player.contains("\"1 of 8\"")
                && player.contains("\"RAW   16-bit   8 kHz\""));

        // A tap at 80% of the seek bar seeks the player there; a drag from 10% to 30% seeks to 30%.
        long duration = state(controller).durationMs;
        session.command("tap Seek bar 0.8");
        session.command("wait 0.3");
        assertEquals(duration * 8 / 10, controller.getPosition(), 400);
        session.command("drag Seek bar 0.1 0.3");
        session.command("wait 0.3");
        assertEquals(duration * 3 / 10, controller.getPosition(), 400);
        // A swipe to the left across the artwork moves to the next song, one to the right back to the previous.
        session.command("drag Harbour Lights artwork 0.9 0.1");
        session.command("wait 1");
        assertEquals("Paper Compass", state(controller).current().title);
        session.command("drag Paper Compass artwork 0.1 0.9");
        session.command("wait 1");
        assertEquals("Harbour Lights", state(controller).current().title);

        session.command("press Shuffle off");
        until(session, "(Shuffle on)");
        session.command("press Repeat off");
        until(session, "(Repeat all)");
        session.command("press Like");
        until(session, "(Liked)");
        session.command("press Pause");
        until(session, "(Play)");
        // Next moves on in the shuffled order; the artwork card slides the new track's page in.
        session.command("press Next");
        session.command("wait 1");
        String next = state(controller).current().title;
        assertTrue(next, !next.equals("Harbour Lights") && session.screen().contains("(" + next + " artwork)"));
        // Previous goes back to the song before it in that order.
        session.command("press Previous");
        session.command("wait 1");
        assertEquals("Harbour Lights", state(controller).current().title);

        session.command("press Close");
        session.command("wait 1");
        assertTrue(session.screen(), session.screen().contains("[button: Open player]") && !session.screen().contains("\"Now Playing\""));
        // The widget's way in: MainActivity's aether.nowplaying extra opens it too.
        session.command("intent aether.nowplaying=true");
        session.command("wait 1");
        assertTrue(session.screen(), session.screen().contains("\"Now Playing\""));
        // The quality line opens the track's audio details.
        session.command("press RAW   16-bit   8 kHz");
        until(session, "\"Track & Audio Details\"");
    }

    private static CurrentTrackHolder state(PlayerController controller) {
        return (CurrentTrackHolder) controller.state.getValue();
    }
}
