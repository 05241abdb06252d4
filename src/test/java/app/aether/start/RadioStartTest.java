package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.session.MediaController;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.MediaKind;
import app.core.TrackMediaItemsKt;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, with radio on (the app's default), a song played from an album page
 * leaves fewer than ten songs ahead, so PlaybackService.topUp fills the queue with the stand-in
 * server's related songs through SongSuggestionJob: none already queued, at most two by an artist
 * the seed doesn't share, no music video after a song; Up next offers those left out as AI Smart Picks; Next then
 * moves on past the album into them.
 */
@RunWith(RobolectricTestRunner.class)
public class RadioStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void radioFillsTheQueueAfterTheAlbum() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Night Ferry \u2022 The Lanterns \u2022 2019\"");
        session.command("press Night Ferry \u2022 The Lanterns \u2022 2019");
        until(session, "\"Slow Tide\"");
        session.command("press Slow Tide");
        untilPlaying(session, container.playerController);
        MediaController player = container.playerController.player;
        for (int i = 0; i < 100 && player.getMediaItemCount() <= 3; i++) {
            session.command("wait 0.1");
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < player.getMediaItemCount(); i++) {
            titles.add(String.valueOf(player.getMediaItemAt(i).mediaMetadata.title));
        }
        assertEquals(titles.toString(), 6, titles.size());
        assertEquals("Slow Tide", titles.get(2));
        // The seed's genre ranks nothing here; two Mira Vale songs and an Otto Brask song follow: the music video Long
        // Way Round (its watch row's musicVideoType) is left out of a song's radio.
        assertEquals(titles.toString(), List.of("Copper Sky", "Signal Fires", "Winter Orchard"), titles.subList(3, 6));
        // Up next's AI Smart Picks hold the related songs radio left out (a third Mira Vale one, the music video); Add
        // all queues them, the video as one.
        session.command("press Open player");
        until(session, "(Up next)");
        session.command("press Up next");
        assertTrue(session.screen(), until(session, "\"AI Smart Picks\"").contains("\"Glass Orchard\""));
        session.command("press Add all");
        for (int i = 0; i < 50 && player.getMediaItemCount() < 8; i++) {
            session.command("wait 0.1");
        }
        assertEquals("Glass Orchard", String.valueOf(player.getMediaItemAt(6).mediaMetadata.title));
        assertEquals(MediaKind.MUSIC_VIDEO, TrackMediaItemsKt.toSong(player.getMediaItemAt(7)).kind);
        session.command("press Close");
        session.command("press Next");
        assertTrue(session.screen(), until(session, "\"Copper Sky\"").contains("\"Mira Vale\""));
        // Start Radio on the playing song (its options): the new one-song queue is topped up too.
        session.command("press Open player");
        session.command("press More#4"); // the album page's three song rows show a More under the player
        until(session, "\"Start Radio\"");
        session.command("press Start Radio");
        for (int i = 0; i < 100 && (player.getMediaItemCount() == 1
                || !"Copper Sky".equals(String.valueOf(player.getMediaItemAt(0).mediaMetadata.title))); i++) {
            session.command("wait 0.1");
        }
        assertEquals("Copper Sky", String.valueOf(player.getMediaItemAt(0).mediaMetadata.title));
        assertTrue(String.valueOf(player.getMediaItemCount()), player.getMediaItemCount() > 1);
    }
}
