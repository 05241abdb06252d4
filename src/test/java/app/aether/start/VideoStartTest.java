package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.CurrentTrackHolder;
import app.core.InnerTubePlayerClient;
import app.core.MediaKind;
import app.core.PlayerController;
import app.core.Track;
import app.core.YtmMusicRepository;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Video playback: with the song-video setting on, the full player of a music video composes PlayerScreenKt's
 * video player over the track's video state (its loader, sync and release effects start) while the song plays on; the
 * stand-in server's video stream brings in the frame's bar.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aMusicVideosPlayerComposesTheVideoPlayer() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        PlayerController controller = container.playerController;
        String player = openMusicVideo(session, container);
        long before = controller.getPosition();

        // The video comes on with its controls shown (ShieldCheck.syncControls), its quality chip naming 2160p "4K"
        // (VideoOverlayLambda kind 0); a quality picked in their list loads the video again at that height.
        assertTrue(session.screen(), until(session, "\"Full Screen\"").contains("\"4K\""));
        session.command("press 4K");
        session.command("press 720p HD");
        session.command("wait 1");
        assertTrue(player, player.contains("\"Video\"") && player.contains("(Pause)") && controller.getPosition() > before);
        String trackId = ((CurrentTrackHolder) controller.state.getValue()).current().trackId;
        InnerTubePlayerClient client = ((YtmMusicRepository) container.dataSources.forTrack(trackId)).getCache();
        String videoId = trackId.substring(trackId.indexOf(':') + 1);
        assertTrue(client.getStreamCache().keySet().toString(), client.getStreamCache().containsKey(videoId + "|720"));

        // The served video's bar: the aspect pill moves on to the next mode and names it in the gesture label, Full
        // Screen turns the activity to landscape.
        session.command("press Auto");
        assertTrue(session.screen(), session.screen().contains("\"Full\"") && session.screen().contains("\"Aspect: Full\""));
        session.command("press Full Screen");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, session.activity().getRequestedOrientation());

        // In full screen a tap shows the overlay: its title block names the artist and, while the song plays, its play
        // button reads Pause; its rotate chip turns the screen to portrait, its quality chip opens the
        // picker; back leaves full screen, not the player.
        session.command("tap 0.5");
        String full = session.screen();
        assertTrue(full, full.contains("\"Harbour Lights (Video)\"\n\"The Lanterns\"") && full.contains("\"\u00ab 10s\"\n(Previous) [button]\n(Pause)"));
        // Lock Screen hides the controls; a double tap on the locked screen brings up its unlock chip, which unlocks it.
        session.command("press Lock Screen");
        session.command("tap Screen Locked 0.5");
        session.command("tap Screen Locked 0.5");
        session.command("press Unlock");
        assertTrue(session.screen(), session.screen().contains("\"Unlocked\"") && session.screen().contains("(Lock Screen)"));
        // A pinch zooms the picture (ZoomController); the 1x chip resets it.
        session.command("pinch Exit Fullscreen 0.2 0.4");
        assertTrue(session.screen(), session.screen().contains("\"Zoom 2.0x\"") && session.screen().contains("\"1x\""));
        session.command("press 1x");
        assertTrue(session.screen(), session.screen().contains("\"Zoom Reset\""));
        session.command("press \u21bb");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, session.activity().getRequestedOrientation());
        session.command("press 720p");
        session.command("press 360p Data Saver");
        session.command("wait 1");
        assertTrue(client.getStreamCache().keySet().toString(), client.getStreamCache().containsKey(videoId + "|360"));
        session.command("back");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, session.activity().getRequestedOrientation());
        assertTrue(session.screen(), session.screen().contains("\"Full Screen\""));

        // The controls layer's video button turns the song-video setting off, and the frame goes.
        session.command("press Video on");
        session.command("wait 1");
        assertTrue(session.screen(), session.screen().contains("(Video off)") && !session.screen().contains("\"Full Screen\""));
    }

    /** The catalogue's music video (Long Way Round, so typed in the content server's rows): its Video button brings in the frame. */
    @Test
    public void theCataloguesMusicVideoShowsTheVideoPlayer() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        until(session, "\"Long Way Round\"");
        session.command("press Long Way Round");
        session.command("wait 3");
        session.command("press Open player");
        until(session, "(Video off)");
        session.command("press Video off");
        until(session, "\"Full Screen\"");
        // The shown video springs in and dims the player (ShieldCheck.animateSpring): its artwork takes no swipe.
        session.command("wait 3");
        session.command("drag Long Way Round artwork 0.9 0.1");
        PlayerController controller = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer().playerController;
        assertEquals("Long Way Round", ((CurrentTrackHolder) controller.state.getValue()).current().title);
        // The frame's speed sheet sets the user's speed, which the options card names; that card's sheet sets it back.
        session.command("tap 0.5");
        session.command("press 1.0x");
        session.command("press 1.5x");
        session.command("press More");
        assertTrue(session.screen(), until(session, "\"Audio & Playback\"").contains("\"Playback Speed\"\n  \"1.5x\""));
        session.command("press Playback Speed");
        session.command("press 1.0x Normal");
    }

    /**
     * Plays Harbour Lights, turns it into a music video of the same song with the song-video setting on, and opens
     * the full player; the screen once it shows "Now Playing".
     */
    static String openMusicVideo(StartSession session, AppContainer container) throws Exception {
        PlayerController controller = container.playerController;
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, controller);
        Track song = ((CurrentTrackHolder) controller.state.getValue()).current();
        Track video = new Track(song.trackId, song.title + " (Video)", song.artists, song.album, song.durationMs, song.artwork,
                MediaKind.MUSIC_VIDEO, false, null, null, null, true, null, null, false);
        container.mediaStore.setValue(true);
        PlayerController.setQueueAt(controller, Collections.singletonList(video), 0, 4);
        session.command("wait 2");
        session.command("press Open player");
        return until(session, "\"Now Playing\"");
    }
}
