/*
 * Drives the app's sync through its container and checks what it asked the keep service for, by
 * draining the services the application started. Each test starts the app behind the shield check,
 * switches the active network between a connected mobile one and the device's own, then calls
 * sync.isKept or sync.refreshAll under runBlocking. It checks both the returned boolean (true
 * while on the mobile network here, false once the work ran) and the drained requests.
 * keepRequests empties the started-service queue, so each call sees only what came after the one
 * before it.
 */
package app.aether.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.aether.AetherApp;
import app.core.AppContainer;
import app.core.Artist;
import app.core.DownloadRequest;
import app.core.ForegroundDownloadService;
import app.core.Track;
import app.core.TrackId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * SyncManager keeps a kept album in step: on a metered network it fetches nothing and reports
 * the work as waiting; on the device's unmetered Wi-Fi it asks the keep service for the album's
 * songs it didn't know, and on the next sync for none of them again. Smart downloads, once asked
 * for, keep at most ten of the recently played songs per sync, and wait for an unmetered network. A library playlist
 * kept from its page is a kept collection too: the songs added to it later are kept on the next sync.
 */
@RunWith(RobolectricTestRunner.class)
public class KeptCollectionSyncTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The media caches a test before this one made are left behind: this app makes its own.
        StartSession.forgetDownloads();
        StartSession.startContentServer();
    }

    /**
     * Runs after every test, so keeps one test made are not in the download states when the next
     * test starts.
     */
    @After
    public void forgetDownloads() {
        StartSession.forgetDownloads();
    }

    @Test
    public void aKeptAlbumSyncsOnUnmeteredNetworksOnly() throws Exception {
        StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        // The "|album" suffix makes the key an album's; setting it true in the media store marks
        // it kept, which is what sync looks for.
        String album = "ytm:MPREb_night_ferry|album";
        container.mediaStore.setValue(album, true);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Saved so the unmetered network can be put back after the mobile one.
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        // A connected TYPE_MOBILE network is metered: sync reports the work as waiting (true) and
        // starts no keep.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(sync(container, album));
        assertTrue(keepRequests().isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        // On the device's network the album's three songs are asked for, in order; the second sync
        // finds them known and asks for none.
        assertFalse(sync(container, album));
        assertEquals(List.of("ytm:sa000000001", "ytm:sa000000002", "ytm:sa000000003"), keepRequests());
        assertFalse(sync(container, album));
        assertTrue(keepRequests().isEmpty());
    }

    @Test
    public void aLibraryPlaylistKeptFromItsPageKeepsTheSongsAddedToIt() throws Exception {
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        List<Track> songs = new ArrayList<>();
        // The first two songs make the playlist; the third is added only after the playlist is
        // kept.
        for (String id : new String[] {"ytm:sa000000001", "ytm:sa000000002", "ytm:sa000000003"}) {
            songs.add(new Track(id, id, Collections.singletonList(new Artist("The Lanterns", null)),
                    null, null, null, null, false, null, null, true, null, null, 0));
        }
        // createPlaylist is a suspend function, reached through runBlocking with its continuation;
        // its boxed Long result is the new playlist's id.
        long playlist = (Long) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> container.trackDao.createPlaylist("Road Trip", null, null, songs.subList(0, 2), continuation));
        StartSession session = StartSession.startedBehindShield();
        session.command("press Library");
        ScreenWait.until(session, "\"Road Trip\"");
        session.command("press Road Trip");
        ScreenWait.until(session, "(Keep on this phone)");
        session.command("press Keep on this phone");
        ScreenWait.until(session, "(Keeping new songs. Stop)");

        // A local playlist's kept key is its id plus "|local", e.g. playlist 5 gives "5|local".
        String kept = playlist + "|local";
        assertFalse(sync(container, kept));
        TrackId added = new TrackId("ytm:sa000000003");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> container.trackDao.addTracksToPlaylist(playlist, songs.subList(2, 3), continuation));
        // Adding the song keeps nothing by itself; only the next sync asks for it.
        assertFalse(((Map<?, ?>) container.downloadManager.downloadState.getValue()).containsKey(added));
        assertFalse(sync(container, kept));
        // The keep begins in the background, so the download states are polled for up to 50 × 0.1
        // s = 5 s.
        for (int i = 0; i < 50 && !((Map<?, ?>) container.downloadManager.downloadState.getValue()).containsKey(added); i++) {
            session.command("wait 0.1");
        }
        assertTrue(((Map<?, ?>) container.downloadManager.downloadState.getValue()).containsKey(added));
        // The keeps go on in the background: let them end here, not in the next test's set-up.
        session.command("wait 1");
    }

    @Test
    public void smartDownloadsKeepAtMostTenRecentSongsOnUnmeteredNetworks() throws Exception {
        StartSession.startedBehindShield();
        AppContainer container = ((AetherApp) RuntimeEnvironment.getApplication()).getContainer();
        List<String> played = new ArrayList<>();
        // Twelve plays, two more than a sync keeps, so the cap is what limits the count.
        for (int i = 1; i <= 12; i++) {
            Track track = new Track("ytm:smart" + i, "Song " + i, Collections.singletonList(new Artist("The Lanterns", null)),
                    null, null, null, null, false, null, null, true, null, null, 0);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> container.trackDao.recordPlay(track, continuation));
            played.add(track.trackId);
        }
        // Drains any requests left from start-up, so the checks below see only this sync's.
        keepRequests();
        // With smart downloads still off, refreshAll asks for nothing.
        assertFalse(refreshAll(container));
        assertTrue(keepRequests().isEmpty());

        // Turns smart downloads on through the media store's preference.
        container.mediaStore.writeBoolean("smart_downloads", true, container.mediaStore.smartDownloads);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // On the metered network the smart keeps wait as well: true, and no requests.
        assertTrue(refreshAll(container));
        assertTrue(keepRequests().isEmpty());

        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        assertFalse(refreshAll(container));
        List<String> kept = keepRequests();
        // Ten of the twelve played songs are asked for, each one of those played.
        assertEquals(10, kept.size());
        assertTrue(kept.toString(), played.containsAll(kept));
    }

    private static boolean refreshAll(AppContainer container) throws InterruptedException {
        // Bridges to the suspend refreshAll; its result comes back boxed, hence the cast.
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> container.sync.refreshAll(continuation));
    }

    private static boolean sync(AppContainer container, String id) throws InterruptedException {
        // Same bridge for isKept on a single collection key.
        return (Boolean) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> container.sync.isKept(id, continuation));
    }

    /** The songs the app asked the keep service to keep since the last look. */
    private static List<String> keepRequests() {
        List<String> ids = new ArrayList<>();
        // getNextStartedService removes each started intent it returns, so the loop leaves the
        // queue empty.
        for (Intent started; (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            DownloadRequest request = started.getParcelableExtra(ForegroundDownloadService.KEY_DOWNLOAD_REQUEST);
            // Only intents carrying a DownloadRequest count; other started services are dropped
            // without being recorded.
            if (request != null) {
                ids.add(request.defaultId);
            }
        }
        return ids;
    }
}
