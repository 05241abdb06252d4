/*
 * Runs under Robolectric on the application the runner creates, with the content server started
 * once before the class; each suspend call runs inside runBlocking, so every assertion sees a
 * finished result.
 */
package app.aether;

import static org.junit.Assert.assertEquals;

import app.aether.start.StartSession;
import app.core.Artist;
import app.core.FetchMode;
import app.core.FoundStream;
import app.core.Track;
import app.core.TrackId;

import java.util.Collections;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The app's view of its sources: a liked song is among its favourites (what library search and
// radio ranking read), and a playback failure reaches the song's source, so the stream asked again
// comes without the format that failed.
@RunWith(RobolectricTestRunner.class)
public class AetherAppSourcesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
    }

    @Test
    public void aLikedSongIsAFavourite() throws Exception {
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        Track song = new Track("ytm:sa000000002", "Harbour Lights", Collections.singletonList(new Artist("The Lanterns", null)),
                null, null, null, null, false, null, null, true, null, null, 0);
        // The like is written through the container's trackDao before favourites are read, and
        // runBlocking waits for it.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.getContainer().trackDao.setTrackLiked(song, true, cont));
        List<Track> favourites = (List<Track>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.favorites(cont));
        // A one-element list means the favourites hold this song and nothing else, so any other
        // liked track in the store fails the test.
        assertEquals(Collections.singletonList(song), favourites);
    }

    @Test
    public void aPlaybackFailureKeepsTheFailedFormatOut() throws Exception {
        AetherApp app = (AetherApp) RuntimeEnvironment.getApplication();
        TrackId id = new TrackId("ytm:sa000000003");
        // The same id is served by VISIONOS first and by IOS after invalidate, which is how the
        // test sees the failed source left out.
        assertEquals("VISIONOS", servedBy(app, id));
        app.invalidate(id);
        assertEquals("IOS", servedBy(app, id));
    }

    private static String servedBy(AetherApp app, TrackId id) throws InterruptedException {
        Object found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                app.stream(id, FetchMode.LISTEN, null, cont));
        // The cast to FoundStream makes any other outcome fail with a ClassCastException instead
        // of an assertion.
        return ((FoundStream) found).source.servedBy;
    }
}
