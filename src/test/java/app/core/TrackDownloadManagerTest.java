/*
 * Tests the kept-track store, kept-files.json in the app's files directory, together with the
 * download index. MediaStoreHelper reads the store, TrackDownloadManager publishes it into
 * downloadStates, and reload reads the index back. Each test writes the store or the index before
 * building the objects that read it. Removals and start-up checks save the store on the IO
 * dispatcher, so those tests poll the repository map and the file with bounded sleeps before
 * asserting.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import app.aether.AetherApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone's kept tracks (kept-files.json) as the download manager publishes and removes them. */
@RunWith(RobolectricTestRunner.class)
public class TrackDownloadManagerTest {

    @Test
    public void aKeptTrackIsPublishedAsKeptAndItsRemovalSavesTheStore() throws Exception {
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        Track track = new Track("ytm:sa000000001", "Harbour Lights", Collections.singletonList(new Artist("The Lanterns", null)),
                null, 12_000L, ArtworkSource.DEFAULT, MediaKind.SONG, false, null, null, null, true, null, null);
        File store = new File(app.getFilesDir(), "kept-files.json");
        // Each entry holds the track as a JSON string of TrackMapper's bytes, the content uri and
        // a file name.
        JSONObject entry = new JSONObject()
                .put("track", new String(TrackMapper.toJsonBytes(track), StandardCharsets.UTF_8))
                .put("uri", "content://media/external/audio/media/5")
                .put("name", "The Lanterns - Harbour Lights.mp3");
        Files.write(store.toPath(), new JSONArray().put(entry).toString().getBytes(StandardCharsets.UTF_8));

        TrackDownloadManager downloads = new TrackDownloadManager(app, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                (a, b) -> Unit.INSTANCE, (a, b) -> Unit.INSTANCE);
        // publishState merges the kept tracks into downloadStates, and a kept track with no
        // download state of its own is published as Kept.
        downloads.publishState();
        Map states = (Map) downloads.downloadStates.getValue();
        DownloadInfo kept = (DownloadInfo) states.get(new TrackId("ytm:sa000000001"));
        assertEquals(DownloadState.Kept, kept.status);
        assertEquals("Harbour Lights", kept.track.title);

        downloads.remove("ytm:sa000000001");
        // The removal empties the map, then saves the store on the IO dispatcher: wait for both.
        for (int i = 0; i < 1500 && (!((Map) downloads.repository.tracks.getValue()).isEmpty()
                || new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8).contains("sa000000001")); i++) {
            // The loop runs up to 1500 rounds of 20 ms, about 30 seconds, until the map is empty
            // and the file no longer names the id.
            Thread.sleep(20);
        }
        assertTrue(((Map) downloads.repository.tracks.getValue()).isEmpty());
        assertFalse(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8).contains("sa000000001"));
        // Publishing again after the removal leaves no state for the track.
        downloads.publishState();
        assertTrue(((Map) downloads.downloadStates.getValue()).isEmpty());
    }

    /** A track of the phone's store that also has a download state is published with that state, not as Kept. */
    @Test
    public void aKeptTrackWithADownloadStateIsPublishedWithThatState() throws Exception {
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        Track track = new Track("ytm:sa000000003", "Slow Tide", Collections.singletonList(new Artist("The Lanterns", null)),
                null, 10_000L, ArtworkSource.DEFAULT, MediaKind.SONG, false, null, null, null, true, null, null);
        JSONObject entry = new JSONObject().put("track", new String(TrackMapper.toJsonBytes(track), StandardCharsets.UTF_8))
                .put("uri", "content://media/external/audio/media/7");
        Files.write(new File(app.getFilesDir(), "kept-files.json").toPath(), new JSONArray().put(entry).toString().getBytes(StandardCharsets.UTF_8));

        TrackDownloadManager downloads = new TrackDownloadManager(app, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                (a, b) -> Unit.INSTANCE, (a, b) -> Unit.INSTANCE);
        // setEntries gives the same id a Failed state, which publishState keeps over Kept.
        downloads.setEntries(Collections.singletonMap(new TrackId("ytm:sa000000003"), new DownloadInfo(track, DownloadState.Failed, 0.0f)));
        downloads.publishState();
        DownloadInfo info = (DownloadInfo) ((Map) downloads.downloadStates.getValue()).get(new TrackId("ytm:sa000000003"));
        assertEquals(DownloadState.Failed, info.status);
    }

    @Test
    public void anEntryWithAnUnreadableTrackIsSkippedAndABrokenStoreStartsEmpty() throws Exception {
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        Track track = new Track("ytm:sa000000002", "Paper Compass", Collections.singletonList(new Artist("The Lanterns", null)),
                null, 10_000L, ArtworkSource.DEFAULT, MediaKind.SONG, false, null, null, null, true, null, null);
        File store = new File(app.getFilesDir(), "kept-files.json");
        // The first entry's track text is not valid JSON, so that entry is skipped while the
        // second one is read.
        JSONArray entries = new JSONArray()
                .put(new JSONObject().put("track", "{not a track").put("uri", "content://media/external/audio/media/4"))
                // No "name": kept with an empty one.
                .put(new JSONObject().put("track", new String(TrackMapper.toJsonBytes(track), StandardCharsets.UTF_8))
                        .put("uri", "content://media/external/audio/media/6"));
        Files.write(store.toPath(), entries.toString().getBytes(StandardCharsets.UTF_8));
        // The helper's tracks are already filled when it is read right after construction, so the
        // file must be written first.
        Map kept = (Map) new MediaStoreHelper(app).tracks.getValue();
        assertEquals(Collections.singleton(new CacheKey3("ytm:sa000000002")), kept.keySet());
        TrackUriEntry entry = (TrackUriEntry) kept.get(new CacheKey3("ytm:sa000000002"));
        assertEquals("Paper Compass", entry.track.title);
        assertEquals("content://media/external/audio/media/6", entry.uri.toString());
        assertEquals("", entry.name);

        // A store cut off in the middle of its JSON cannot be parsed, and the next helper starts
        // with no kept tracks instead of failing.
        Files.write(store.toPath(), "[{\"track\":".getBytes(StandardCharsets.UTF_8));
        assertTrue(((Map) new MediaStoreHelper(app).tracks.getValue()).isEmpty());
    }

    /** At start the container checks the kept tracks: one whose file is gone leaves the store, one that opens stays kept. */
    @Test
    public void aKeptTrackWhoseFileIsGoneIsDroppedAtStart() throws Exception {
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        // This is a three-byte file that exists, while the first track's gone.mp3 is never
        // written.
        File song = new File(app.getFilesDir(), "Paper Compass.mp3");
        Files.write(song.toPath(), new byte[] {1, 2, 3});
        JSONArray entries = new JSONArray();
        for (String id : new String[] {"ytm:sa000000001", "ytm:sa000000002"}) {
            Track track = new Track(id, id, Collections.singletonList(new Artist("The Lanterns", null)),
                    null, 10_000L, ArtworkSource.DEFAULT, MediaKind.SONG, false, null, null, null, true, null, null);
            // Track ...1 points at the missing file and track ...2 at the real one, both as file
            // uris.
            File file = id.endsWith("1") ? new File(app.getFilesDir(), "gone.mp3") : song;
            entries.put(new JSONObject().put("track", new String(TrackMapper.toJsonBytes(track), StandardCharsets.UTF_8))
                    .put("uri", Uri.fromFile(file).toString()));
        }
        File store = new File(app.getFilesDir(), "kept-files.json");
        Files.write(store.toPath(), entries.toString().getBytes(StandardCharsets.UTF_8));

        // Building the container is all the test does to start the check; from here it only polls.
        TrackDownloadManager downloads = new AppContainer(app).downloadManager;
        // The store's file is written after its map changes.
        for (int i = 0; i < 500 && (((Map) downloads.repository.tracks.getValue()).size() != 1
                || new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8).contains("sa000000001")); i++) {
            // The loop runs up to 500 rounds of 20 ms, about 10 seconds, until one track remains
            // and the store file no longer names ...1.
            Thread.sleep(20);
        }
        assertEquals(Collections.singleton(new CacheKey3("ytm:sa000000002")), ((Map) downloads.repository.tracks.getValue()).keySet());
        assertFalse(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8).contains("sa000000001"));
        // downloadStates mirrors the store, so it holds only the track whose file opened.
        assertEquals(Collections.singleton(new TrackId("ytm:sa000000002")), ((Map) downloads.downloadStates.getValue()).keySet());
    }

    @Test
    public void theDownloadIndexIsReadBackNewestFirstByState() throws Exception {
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        // The index of this test's device, not one an earlier test opened.
        MediaRegistry.downloadManager = null;
        MediaRegistry.database = null;
        // MediaRegistry keeps its download manager and database in static fields that outlive a
        // test. With both cleared, getDownloadManager builds them anew for this test's app.
        DownloadManager manager = MediaRegistry.INSTANCE.getDownloadManager(app);
        // Its start-up, which queues again what was left running, comes before this test's index.
        java.util.concurrent.CountDownLatch started = new java.util.concurrent.CountDownLatch(1);
        // The posted countdown runs after the work already queued on the messenger, so await
        // returns only once start-up has been handled.
        manager.messenger.post(started::countDown);
        started.await();
        DownloadStorage index = manager.storage;
        String[] titles = {"Harbour Lights", "Paper Compass", "Slow Tide", "Copper Sky"};
        // The published states below show how these codes map: 3 gives Kept, 2 gives Keeping, 4
        // gives Failed, and 5 is not published.
        int[] states = {3, 2, 5, 4};
        for (int i = 0; i < titles.length; i++) {
            Track track = new Track("ytm:sa00000000" + (i + 1), titles[i], Collections.singletonList(new Artist("The Lanterns", null)),
                    null, 10_000L, ArtworkSource.DEFAULT, MediaKind.SONG, false, null, null, null, true, null, null);
            // Each entry stores 250 of 1000 units done and the track's JSON as its data, which
            // reload parses back into a Track.
            DownloadEntry entry = new DownloadEntry(track.trackId, TrackMapper.buildTrackUri(track.trackId), states[i],
                    new DownloadEntry.Progress(250, 1000));
            entry.data = TrackMapper.toJsonBytes(track);
            index.put(entry);
        }
        // This entry has the same state as the first track, but its data is not a track.
        DownloadEntry unreadable = new DownloadEntry("ytm:sa000000009", Uri.parse("aether://track/sa000000009"), 3, new DownloadEntry.Progress(1, 1));
        unreadable.data = "{broken".getBytes(StandardCharsets.UTF_8);
        index.put(unreadable);

        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        TrackDownloadManager downloads = new TrackDownloadManager(app, scope, (a, b) -> Unit.INSTANCE, (a, b) -> Unit.INSTANCE);
        // The scope is cancelled right after reload so that later background work cannot change
        // downloadStates before the map is read.
        downloads.reload();
        // Its progress watcher and kept-copy sync are not part of this.
        CoroutineScopeKt.cancel(scope, null);
        // The tracks were put in the order 1, 2, 3, 4; dropping 3 and reversing gives 4, 2, 1.
        Map published = (Map) downloads.downloadStates.getValue();
        // Removing (5) and unreadable downloads are left out; the last added comes first.
        assertEquals(java.util.List.of(new TrackId("ytm:sa000000004"), new TrackId("ytm:sa000000002"), new TrackId("ytm:sa000000001")),
                new ArrayList<>(published.keySet()));
        DownloadInfo failed = (DownloadInfo) published.get(new TrackId("ytm:sa000000004"));
        DownloadInfo keeping = (DownloadInfo) published.get(new TrackId("ytm:sa000000002"));
        DownloadInfo kept = (DownloadInfo) published.get(new TrackId("ytm:sa000000001"));
        assertEquals(DownloadState.Failed, failed.status);
        assertEquals(DownloadState.Keeping, keeping.status);
        // Keeping reports the stored progress, 250 / 1000 = 0.25.
        assertEquals(0.25f, keeping.progress, 1e-6f);
        assertEquals(DownloadState.Kept, kept.status);
        // Kept reports 1.0 whatever progress the entry held, here 250 of 1000.
        assertEquals(1.0f, kept.progress, 0f);
    }
}
