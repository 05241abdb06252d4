package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.media3.session.MediaController;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.CurrentTrackHolder;
import app.core.SleepTimer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, "After this song" pauses playback when the playing song ends, once:
 * the timer is then off, so the next song played runs on past its end.
 */
@RunWith(RobolectricTestRunner.class)
public class SleepAfterSongStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theSleepAfterThisSongPausesOnce() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        until(session, "(Pause)");

        SleepTimer.atSongEnd.setValue(true);
        // Near the end of the first song: the player moves on to the second and pauses there.
        long end = state(container).durationMs;
        session.command("intent aether.seek=" + (end - 1500));
        waitFor(session, container, 1);
        session.command("wait 1");
        assertTrue(session.screen(), session.screen().contains("(Play)"));
        assertFalse(state(container).playing);
        assertFalse(SleepTimer.atSongEnd.getValue());

        // Played again, the second song runs on into the third.
        session.command("press Play");
        until(session, "(Pause)");
        end = state(container).durationMs;
        session.command("intent aether.seek=" + (end - 1500));
        waitFor(session, container, 2);
        session.command("wait 1");
        assertTrue(session.screen(), session.screen().contains("(Pause)"));
        assertTrue(state(container).playing);
    }

    private static CurrentTrackHolder state(AppContainer container) {
        return (CurrentTrackHolder) container.playerController.state.getValue();
    }

    private static void waitFor(StartSession session, AppContainer container, int index) throws InterruptedException {
        for (int i = 0; i < 100 && state(container).index != index; i++) {
            session.command("wait 0.1");
        }
        assertTrue(String.valueOf(state(container).index), state(container).index == index);
    }

}
