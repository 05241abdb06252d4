package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.aether.AetherApp;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import kotlin.Unit;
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
        Track track = new Track("ytm:sa0000001", "Harbour Lights", Collections.singletonList(new Artist("The Lanterns", null)),
                null, 12_000L, ArtworkSource.DEFAULT, MediaKind.SONG, false, null, null, null, true, null, null);
        File store = new File(app.getFilesDir(), "kept-files.json");
        JSONObject entry = new JSONObject()
                .put("track", new String(TrackMapper.toJsonBytes(track), StandardCharsets.UTF_8))
                .put("uri", "content://media/external/audio/media/5")
                .put("name", "The Lanterns - Harbour Lights.mp3");
        Files.write(store.toPath(), new JSONArray().put(entry).toString().getBytes(StandardCharsets.UTF_8));

        TrackDownloadManager downloads = new TrackDownloadManager(app, CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                (a, b) -> Unit.INSTANCE, (a, b) -> Unit.INSTANCE);
        downloads.publishState();
        Map states = (Map) downloads.downloadStates.getValue();
        DownloadInfo kept = (DownloadInfo) states.get(new TrackId("ytm:sa0000001"));
        assertEquals(DownloadState.Kept, kept.status);
        assertEquals("Harbour Lights", kept.track.title);

        downloads.remove("ytm:sa0000001");
        // The removal empties the map, then saves the store on the IO dispatcher: wait for both.
        for (int i = 0; i < 250 && (!((Map) downloads.repository.tracks.getValue()).isEmpty()
                || new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8).contains("sa0000001")); i++) {
            Thread.sleep(20);
        }
        assertTrue(((Map) downloads.repository.tracks.getValue()).isEmpty());
        assertFalse(new String(Files.readAllBytes(store.toPath()), StandardCharsets.UTF_8).contains("sa0000001"));
        downloads.publishState();
        assertTrue(((Map) downloads.downloadStates.getValue()).isEmpty());
    }
}
