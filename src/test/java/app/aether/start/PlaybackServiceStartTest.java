package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;

import androidx.media3.common.Player;

import app.aether.AetherApp;
import app.aether.player.PlaybackService;
import app.core.AppContainer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, the playing song is named by the service's media notification; when the
 * service goes (onDestroy saves the queue) and is created again, restore brings back the queue, the
 * song and the position, with the repeat setting.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void theQueueSurvivesTheServiceAndTheNotificationNamesTheSong() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        session.command("press Next");
        until(session, "\"Paper Compass\"");
        session.command("intent aether.seek=6000");
        session.command("press Repeat off");
        session.command("press Pause");

        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        Notification shown = notifications.getActiveNotifications()[0].getNotification();
        assertEquals("Paper Compass", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));

        StartSession.playbackService.destroy();
        // The service created again is the session's, so the next session ends it as it ended the first.
        StartSession.playbackService = Robolectric.buildService(PlaybackService.class).create();
        PlaybackService again = (PlaybackService) StartSession.playbackService.get();
        Player player = again.getPlayer();
        for (int i = 0; i < 100 && player.getMediaItemCount() == 0; i++) {
            session.command("wait 0.1");
        }
        assertEquals(8, player.getMediaItemCount());
        assertEquals(1, player.getCurrentMediaItemIndex());
        assertEquals("Paper Compass", String.valueOf(player.getCurrentMediaItem().mediaMetadata.title));
        assertTrue(String.valueOf(player.getCurrentPosition()), Math.abs(player.getCurrentPosition() - 6000) < 500);
        assertEquals(Player.REPEAT_MODE_ALL, player.getRepeatMode());
    }
}
