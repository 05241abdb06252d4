package app.aether.start;

import static app.aether.start.ScreenWait.until;
import static app.aether.start.ScreenWait.untilPlaying;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.CurrentTrackHolder;
import app.core.DownloadInfo;
import app.core.DownloadState;
import app.core.Track;
import app.core.TrackId;
import app.core.UiTree;

import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Behind the shield check, a song liked on Now Playing is kept once "Download Liked" is switched on in
 * Settings (the sync manager's watchers hand the liked songs to the download manager); before that it is not.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadLikedStartTest {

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
    public void aLikedSongIsKeptOnceDownloadLikedIsOn() throws Exception {
        StartSession session = StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        until(session, "\"Harbour Lights\"");
        session.command("press Harbour Lights");
        untilPlaying(session, container.playerController);
        Track liked = ((CurrentTrackHolder) container.playerController.state.getValue()).current();
        session.command("press Open player");
        until(session, "\"Now Playing\"");
        session.command("press Like");
        until(session, "(Liked)");
        session.command("press Pause");
        session.command("wait 1");
        assertNull(status(container, liked));

        session.command("press Close");
        session.command("wait 1");
        session.command("press Profile");
        session.command("press Settings");
        assertTrue(session.screen(), SettingsPageTest.choose(UiTree.host().root, "Download Liked", "On"));
        session.command("wait 0");
        for (int i = 0; i < 200 && status(container, liked) != DownloadState.Kept; i++) {
            session.command("wait 0.1");
        }
        assertEquals(DownloadState.Kept, status(container, liked));
    }

    private static DownloadState status(AppContainer container, Track track) {
        DownloadInfo info = (DownloadInfo) ((Map<?, ?>) container.downloadManager.downloadState.getValue()).get(new TrackId(track.trackId));
        return info == null ? null : info.status;
    }
}
