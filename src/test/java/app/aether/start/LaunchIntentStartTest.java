package app.aether.start;

import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.aether.AetherApp;
import app.aether.MainActivity;
import app.core.CurrentTrackHolder;
import app.core.PlayerController;
import app.core.ShieldState;
import app.core.Track;

/**
 * The caller API of MainActivity's launch intent, behind the shield check: a play query plays its first
 * match with the query's other songs after it, a radio's song plays and the radio fills the queue with
 * its related songs, and the now-playing and recognition requests reach the main screen, which takes them.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchIntentStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    private static CurrentTrackHolder playing(StartSession session) throws InterruptedException {
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        untilPlaying(session, controller);
        return (CurrentTrackHolder) controller.state.getValue();
    }

    @Test
    public void aPlayQueryPlaysItsFirstMatch() throws Exception {
        StartSession session = StartSession.startedBehindShield("aether.play_query=orchard");
        CurrentTrackHolder state = playing(session);
        assertEquals("Glass Orchard", state.current().title);
        // The query's other song follows it (radio, on by default, may add related songs after them).
        assertTrue(String.valueOf(state.queue.size()), state.queue.size() >= 2);
        assertEquals("Winter Orchard", ((Track) state.queue.get(1)).title);

        // A now-playing request to the running activity is taken by the main screen.
        session.command("intent aether.nowplaying=true");
        session.command("wait 1");
        assertFalse((Boolean) MainActivity.NowPlayingAsked.getValue());

        // A query that finds only a music video plays it.
        session.command("intent aether.play_query=long way");
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        for (int i = 0; i < 100 && !"Long Way Round".equals(((CurrentTrackHolder) controller.state.getValue()).current().title); i++) {
            session.command("wait 0");
            Thread.sleep(50);
        }
        assertEquals("Long Way Round", ((CurrentTrackHolder) controller.state.getValue()).current().title);
    }

    @Test
    public void aRadiosSongPlaysAndItsRelatedSongsFollow() throws Exception {
        StartSession session = StartSession.startedBehindShield("aether.play_radio=copper");
        assertEquals("Copper Sky", playing(session).current().title);
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        for (int i = 0; i < 200 && ((CurrentTrackHolder) controller.state.getValue()).queue.size() < 2; i++) {
            Thread.sleep(50);
            session.command("wait 0");
        }
        List queue = ((CurrentTrackHolder) controller.state.getValue()).queue;
        assertTrue(queue.toString(), queue.size() > 1);
        // The radio's songs come from the seed's artist first.
        assertEquals("Signal Fires", ((Track) queue.get(1)).title);
    }

    @Test
    public void theRecognizeActionReachesTheMainScreen() throws Exception {
        StartSession session = new StartSession(new PrintStream(new ByteArrayOutputStream()));
        ShieldState.verifiedState.setValue(false);
        assertTrue(session.start(StartSession.launchIntent(MainActivity.ACTION_RECOGNIZE, Collections.emptyList())));
        session.command("wait 1");
        assertFalse((Boolean) MainActivity.RecognizeAsked.getValue());
    }
}
