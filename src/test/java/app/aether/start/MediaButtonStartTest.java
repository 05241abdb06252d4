/*
 * Plays a song in a started session, then sends media-button broadcasts for pause and then play,
 * checking the player controller's status after each. The content server starts once for the
 * class, before the test opens its session. Each press is followed by a wait on the screen and
 * player state, so the assertions read a settled status.
 */
package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;
import static app.aether.start.ScreenWait.untilStatus;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.KeyEvent;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.PlayerState4;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Behind the shield check, a headset's pause and play buttons (MEDIA_BUTTON broadcasts) pause and resume the song. */
@RunWith(RobolectricTestRunner.class)
public class MediaButtonStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    private static void press(int keyCode) {
        // Only a key-down event is sent, carried in the broadcast's key-event extra.
        Intent button = new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        RuntimeEnvironment.getApplication().sendBroadcast(button);
    }

    @Test
    public void mediaButtonsPauseAndResume() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        // Waiting for playback first means the pause acts on a track that is actually playing.
        untilPlaying(session, container.playerController);
        press(KeyEvent.KEYCODE_MEDIA_PAUSE);
        untilStatus(session, container.playerController, PlayerState4.PAUSED);
        // The state value is cast to CurrentTrackHolder to read its status.
        assertEquals(PlayerState4.PAUSED, ((app.core.CurrentTrackHolder) container.playerController.state.getValue()).status);
        press(KeyEvent.KEYCODE_MEDIA_PLAY);
        untilPlaying(session, container.playerController);
        assertEquals(PlayerState4.PLAYING, ((app.core.CurrentTrackHolder) container.playerController.state.getValue()).status);
    }
}
