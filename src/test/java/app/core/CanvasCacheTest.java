/*
 * Gives CanvasCache a fetch function that ignores the address and returns the fixed JSON list, and
 * calls its suspending findCanvasForVersion from Java through runBlocking. Each lookup yields the
 * matching entry's url or null.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

// Finding a song's moving artwork in the canvas list: title and artist must match, an album on
// both sides narrows the match, and entries without an https address are dropped.
public class CanvasCacheTest {

    /**
     * The first entry has an https url and an album; the second has an empty album and an http
     * url.
     */
    private static final String LIST = "{\"items\":["
            + "{\"song\":\"Harbour Lights\",\"artist\":\"The Lanterns\",\"album\":\"Harbour Lights\",\"url\":\"https://cdn.example/a.mp4\"},"
            + "{\"song\":\"Slow Tide\",\"artist\":\"Otto Brask\",\"album\":\"\",\"url\":\"http://cdn.example/b.mp4\"}]}";

    /**
     * runBlocking's continuation is handed to the suspend function, so the call blocks until the
     * answer is there.
     */
    private static Object find(CanvasCache cache, String title, String artist, String album) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> cache.findCanvasForVersion(title, artist, album, (Continuation) cont));
    }

    @Test
    public void matchesTitleArtistAndAlbum() throws InterruptedException {
        CanvasCache cache = new CanvasCache((url, cont) -> LIST);
        assertEquals("https://cdn.example/a.mp4", find(cache, "Harbour Lights", "The Lanterns", null));
        // Here the album is given on both sides and is the same, so it still matches.
        assertEquals("https://cdn.example/a.mp4", find(cache, "Harbour Lights", "The Lanterns", "Harbour Lights"));
        assertNull(find(cache, "Harbour Lights", "Mira Vale", null));
        // Title and artist match the first entry, but the two albums differ, so it is rejected.
        assertNull(find(cache, "Harbour Lights", "The Lanterns", "Winter Orchard"));
        // Title and artist match the second entry, so this null comes from its address alone.
        assertNull(find(cache, "Slow Tide", "Otto Brask", null));
    }
}
