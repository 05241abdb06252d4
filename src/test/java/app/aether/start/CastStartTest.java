package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.CastManager;
import app.core.CastPlayer;
import app.core.CurrentTrackHolder;
import app.core.SubtitleInfo;

import com.google.android.gms.cast.MediaLoadRequestData;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.StandInReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, picking the stand-in network's TV moves the playing song there:
 * CastPlayer serves the stream on this machine and the receiver fetches it from the address in
 * its load request, starting where the phone was, and gets the song's stage with its words; going back to the phone's route ends the
 * session and the phone's player goes on at the TV's position. At a song's end the TV goes on to
 * the next song of the phone's queue, which the phone queued behind it.
 */
@RunWith(RobolectricTestRunner.class)
public class CastStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aSongMovesToTheTvAndBack() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        session.command("intent aether.seek=1000");

        StandInReceiver tv = StandInReceiver.LIVING_ROOM;
        session.command("route Living Room TV");
        CastPlayer cast = CastManager.castPlayer;
        for (int i = 0; i < 100 && (tv.loads.isEmpty() || tv.fetched.isEmpty()); i++) {
            session.command("wait 0.1");
        }
        assertTrue(cast.getActive());
        MediaLoadRequestData load = tv.loads.get(0);
        String address = load.getQueueData().getItems().get(0).getMedia().getContentId();
        assertTrue(address, address.startsWith("http://") && !address.contains("127.0.0.1"));
        assertTrue(Math.abs(load.getCurrentTime() - 1000) < 500);
        assertTrue(String.valueOf(tv.fetched.get(address)), tv.fetched.get(address) > 0);
        assertFalse(state(container).playing && !cast.getActive());
        // The TV is also sent the song's stage on the app's stage namespace.
        for (int i = 0; i < 50 && !stageShown(tv, "Harbour Lights"); i++) {
            session.command("wait 0.1");
        }
        assertTrue(tv.messages.toString(), stageShown(tv, "Harbour Lights"));
        // Then again with the song's words (CastLyricsBridge: the watch page's lyrics), each line with its stamp.
        String words = "\"words\":{\"timed\":true,\"estimated\":false,\"lines\":[[500,\"Lights along the harbour\"]";
        for (int i = 0; i < 50 && tv.messages.stream().noneMatch(m -> m.contains(words)); i++) {
            session.command("wait 0.1");
        }
        assertTrue(tv.messages.toString(), tv.messages.stream().anyMatch(m -> m.contains(words)));
        // Swiping the app away while the TV plays leaves the service, and so the TV, playing.
        Service service = StartSession.playbackService.get();
        service.onTaskRemoved(null);
        assertFalse(shadowOf(service).isStoppedBySelf());
        assertTrue(cast.getActive());

        // Back before CastPlayer trusts the TV's clock (8 s after the load), the phone still takes the TV's place.
        session.command("wait 3");
        long onTv = tv.position();
        assertTrue(String.valueOf(onTv), onTv >= 3500);
        session.command("route Phone");
        assertFalse(cast.getActive());
        // The full player's cast button no longer reads "Playing on Living Room TV".
        assertNull(((SubtitleInfo) CastManager.routeInfoState.getValue()).defaultName);
        session.command("wait 0.5");
        CurrentTrackHolder back = state(container);
        assertEquals("Harbour Lights", back.current().title);
        long onPhone = container.playerController.player.getCurrentPosition();
        assertTrue(onTv + " " + onPhone, onPhone >= onTv && onPhone < onTv + 1500);
        assertTrue(back.playing);
        assertTrue(container.playerController.player.isPlaying());
    }

    @Test
    public void theTvGoesOnToTheQueuesNextSong() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        session.command("intent aether.seek=10000");
        session.command("route Living Room TV");
        session.command("wait 5");
        // The TV played the song (0:12) to its end and went on to the song the phone queued behind it.
        MediaStatus onTv = StandInReceiver.LIVING_ROOM.status();
        // The phone shows the TV's place in that song, not where the load began.
        assertTrue(String.valueOf(CastManager.castPlayer.getPosition()), CastManager.castPlayer.getPosition() < 4000);
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, onTv.getPlayerState());
        String next = container.playerController.player.getMediaItemAt(1).mediaId;
        assertEquals(next, CastPlayer.Companion.getMediaId(onTv.getQueueItemById(onTv.getCurrentItemId())));
        // The phone follows it: its player and the stage it sends the TV are the next song's.
        assertEquals(1, state(container).index);
        session.command("wait 1");
        assertTrue(stageShown(StandInReceiver.LIVING_ROOM, state(container).current().title));

        // Next while the TV is paused: the TV holds that song too, jumps to it and plays it, and the phone shows it playing.
        int loads = StandInReceiver.LIVING_ROOM.loads.size();
        session.command("press Pause");
        session.command("press Next");
        onTv = StandInReceiver.LIVING_ROOM.status();
        assertEquals(loads, StandInReceiver.LIVING_ROOM.loads.size());
        assertEquals(MediaStatus.PLAYER_STATE_PLAYING, onTv.getPlayerState());
        assertTrue(session.screen().contains("(Pause) [button]"));
    }

    @Test
    public void withNoReceiverThePhoneIsTheOnlyRoute() throws Exception {
        // The stand-in network without its TV (the setting ./start takes as START_CAST_RECEIVERS=0).
        System.setProperty("aether.castReceivers", "0");
        try {
            StartSession session = StartSession.startedBehindShield();
            AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
            // The routes are read again, as when the Cast context comes (an earlier test of this JVM had it come).
            CastManager.updateRoutes();
            until(session, "\"Harbour Lights\"");
            session.command("press Harbour Lights");
            untilPlaying(session, container.playerController);
            int loads = StandInReceiver.LIVING_ROOM.loads.size();
            // CastManager lists no TV (the cast sheet offers the phone alone); the chooser finds none to pick.
            assertTrue(((SubtitleInfo) CastManager.routeInfoState.getValue()).routes.isEmpty());
            session.command("route Living Room TV");
            session.command("wait 1");
            assertEquals(loads, StandInReceiver.LIVING_ROOM.loads.size());
            assertFalse(CastManager.castPlayer.getActive());
            session.command("press Open player");
            assertTrue(until(session, "(Play on a TV)").contains("(Pause)"));
            assertTrue(container.playerController.player.isPlaying());
        } finally {
            System.clearProperty("aether.castReceivers");
            CastManager.updateRoutes();
        }
    }

    private static boolean stageShown(StandInReceiver tv, String title) {
        return tv.messages.stream().anyMatch(m -> m.contains("\"type\":\"stage\"") && m.contains("\"title\":\"" + title + "\""));
    }

    private static CurrentTrackHolder state(AppContainer container) {
        return (CurrentTrackHolder) container.playerController.state.getValue();
    }
}
