package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.AppContainer;

import com.google.android.gms.cast.StandInReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 6: with song films on, a song cast to the TV gets its looping film in the stage: the Apple
 * lookup finds none, so the canvas list (canvas.example, the content server) gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class MotionArtStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theTvShowsTheSongsFilm() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        // No first-commit page makes the song-film toggle (SettingToggle kind 9); its setter is the app's own.
        container.mediaStore.setValue(true);
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        StandInReceiver tv = StandInReceiver.LIVING_ROOM;
        forget(tv);
        session.command("route Living Room TV");
        try {
            for (int i = 0; i < 100 && !filmShown(tv); i++) {
                session.command("wait 0.1");
            }
            assertTrue(tv.messages.toString(), filmShown(tv));
        } finally {
            // The receiver outlives the test: the song goes back to the phone and the TV forgets what it was sent.
            session.command("route Phone");
            forget(tv);
        }
    }

    private static void forget(StandInReceiver tv) {
        tv.loads.clear();
        tv.messages.clear();
        tv.fetched.clear();
    }

    private static boolean filmShown(StandInReceiver tv) {
        return tv.messages.stream().anyMatch(m -> m.contains("\"film\"") && m.contains("canvas\\/sa000000001.mp4"));
    }
}
