package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import app.aether.AetherApp;
import app.aether.player.KeepService;
import app.core.AppContainer;
import app.core.CurrentTrackHolder;
import app.core.DownloadInfo;
import app.core.DownloadState;
import app.core.Track;
import app.core.TrackId;

import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, the album page's "Keep on this phone" runs KeepService with its progress notification until
 * the album's songs are kept (the Library's Kept mode lists them), and a song's cover is kept; with the content server
 * stopped, the kept song still plays, and a kept song's More removes it; a keep that fails is told on the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the other test stops the server
public class KeepStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The media caches a test before this one made are left behind: this app makes its own.
        StartSession.forgetDownloads();
        StartSession.startContentServer();
    }

    @After
    public void forgetDownloads() {
        StartSession.forgetDownloads();
    }

    @Test
    public void aKeptSongPlaysWithTheServerStopped() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Night Ferry \u2022 The Lanterns \u2022 2019\"");
        session.command("press Night Ferry \u2022 The Lanterns \u2022 2019");
        until(session, "(Keep on this phone)");
        session.command("press Keep on this phone");
        Track compass = null;
        for (int i = 0; i < 200 && (compass == null || status(container, compass) != DownloadState.Kept); i++) {
            session.command("wait 0.1");
            compass = kept(container, "Paper Compass");
        }
        // The keeps' progress went in front on KeepService's channel (made when its notification is first shown; the
        // service has ended by now, its notification with it).
        assertNotNull(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getNotificationChannel(KeepService.CHANNEL));
        // The album's songs stay kept: the keeps' progress loop, once a second, finds no finished download.
        session.command("wait 2");
        session.command("press Library");
        session.command("toggle Kept");
        String kept = until(session, "\"Paper Compass\"");
        assertTrue(kept, kept.contains("(Kept on this phone)"));
        java.io.File cover = app.core.CloseUtil.coverFile(RuntimeEnvironment.getApplication(), compass.trackId);
        for (int i = 0; i < 50 && cover.length() == 0; i++) session.command("wait 0.1");
        assertTrue("the kept song's cover is kept", cover.length() > 0);

        StartSession.contentServer.stop(0);
        session.command("press Paper Compass");
        untilPlaying(session, container.playerController);
        String playing = until(session, "(Pause)");
        assertTrue(playing, playing.contains("\"Paper Compass\""));

        // The Kept list's first song (the newest kept) leaves the phone through its More.
        Track tide = kept(container, "Slow Tide");
        session.command("press More");
        until(session, "\"Remove Offline Download\"");
        session.command("press Remove Offline Download");
        for (int i = 0; i < 50 && status(container, tide) != null; i++) session.command("wait 0.1");
        assertNull(status(container, tide));
        // The keep's refresh (the copy step) goes on in the background: let it end here, not in the next test's set-up.
        session.command("wait 1");
        // The library's Downloaded tile opens the kept songs' page (DrawLambda mode 1): its "Kept" header with the
        // songs' actions over the songs still kept.
        session.command("toggle Playlists");
        session.command("press Downloaded");
        String page = until(session, "\"Reorder\"");
        assertTrue(page, page.contains("\"Kept\"") && page.contains("(Shuffle)") && page.contains("\"Paper Compass\"")
                && !page.contains("\"Slow Tide\""));
        // Reorder turns the list to its keyed rows (the header's toggle shows it on).
        session.command("press Reorder");
        String keyed = until(session, "(Saved)");
        assertTrue(keyed, keyed.contains("\"Paper Compass\"") && !keyed.contains("\"Reorder\""));
    }

    /**
     * The main screen follows the keep states: a song that was keeping and then fails is dropped with a message; the
     * player's More then offers "Retry Offline Download", which turns the sheet to its Keep On This Phone page, and
     * "Keep on this phone" there keeps the song.
     */
    @Test
    public void aFailedKeepSaysSoAndIsKeptAgain() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        Track harbour = (Track) state(container).queue.get(0);
        TrackId id = new TrackId(harbour.trackId);
        container.downloadManager.downloadState.setValue(
                Collections.singletonMap(id, new DownloadInfo(harbour, DownloadState.Keeping, 0.5F)));
        session.command("wait 0.2");
        container.downloadManager.downloadState.setValue(
                Collections.singletonMap(id, new DownloadInfo(harbour, DownloadState.Failed, 0.0F)));
        until(session, "Couldn't keep this song");

        session.command("press Open player");
        until(session, "\"Now Playing\"");
        session.command("press More");
        until(session, "\"This Song\"");
        session.command("press Retry Offline Download");
        until(session, "\"Keep On This Phone\"");
        session.command("press Keep on this phone");
        for (int i = 0; i < 200 && status(container, harbour) != DownloadState.Kept; i++) {
            session.command("wait 0.1");
        }
        assertEquals(DownloadState.Kept, status(container, harbour));
        // The keep's refresh (the copy step) goes on in the background: let it end here, not in the next test's set-up.
        session.command("wait 1");
    }

    private static CurrentTrackHolder state(AppContainer container) {
        return (CurrentTrackHolder) container.playerController.state.getValue();
    }

    /** The song of that title among the download states, or null. */
    private static Track kept(AppContainer container, String title) {
        for (Object info : ((Map<?, ?>) container.downloadManager.downloadState.getValue()).values()) {
            if (title.equals(((DownloadInfo) info).track.title)) {
                return ((DownloadInfo) info).track;
            }
        }
        return null;
    }

    private static DownloadState status(AppContainer container, Track track) {
        DownloadInfo info = (DownloadInfo) ((Map<?, ?>) container.downloadManager.downloadState.getValue()).get(new TrackId(track.trackId));
        return info == null ? null : info.status;
    }
}
