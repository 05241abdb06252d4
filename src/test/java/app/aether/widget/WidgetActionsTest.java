package app.aether.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.aether.AetherApp;
import app.aether.start.StartSession;
import app.core.ArtworkSource;
import app.core.Artist;
import app.core.MediaKind;
import app.core.PlayerController;
import app.core.Track;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A widget button (the play/pause broadcast) reaches the playback service's player. */
@RunWith(RobolectricTestRunner.class)
public class WidgetActionsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void playPauseBroadcastTogglesThePlayer() throws Exception {
        StartSession session = StartSession.started();
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        PlayerController controller = app.getContainer().playerController;
        Track track = new Track("ytm:sa000000001", "Harbour Lights", Collections.singletonList(new Artist("The Lanterns", null)),
                null, 12_000L, ArtworkSource.DEFAULT, MediaKind.SONG, false, null, null, null, true, null, null);
        PlayerController.setQueueAt(controller, Collections.singletonList(track), 0, 0);
        // The stream is fetched from the stand-in server (on its own threads) before the player is ready.
        for (int i = 0; i < 150 && (controller.player == null || !controller.player.isPlaying()); i++) {
            Thread.sleep(100);
            session.command("wait 0.1");
        }
        assertNotNull(controller.player);
        assertTrue(controller.player.isPlaying());

        // The widget's play/pause button: WidgetActions connects its own controller to
        // PlaybackService's session and pauses the playing player.
        app.sendBroadcast(new Intent(WidgetActions.ACTION_TOGGLE).setClass(app, WidgetActions.class));
        session.command("wait 1");
        assertFalse(controller.player.isPlaying());

        app.sendBroadcast(new Intent(WidgetActions.ACTION_TOGGLE).setClass(app, WidgetActions.class));
        session.command("wait 1");
        assertTrue(controller.player.isPlaying());
    }
}
