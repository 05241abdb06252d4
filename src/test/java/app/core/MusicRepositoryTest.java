package app.core;

import app.aether.start.StartSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;

// An album page through the stand-in content server, parsed by the music API client and mapped by
// ThumbnailMapper; an album the catalogue doesn't hold is an error.
public class MusicRepositoryTest {
    private static MusicRepository api;

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
        api = new MusicRepository(() -> "en", () -> "US", () -> null, MusicRepository.defaultClient());
    }

    private static ApiResult album(String browseId) throws InterruptedException {
        return (ApiResult) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> api.getAlbum(browseId, continuation));
    }

    @Test
    public void albumPageGivesItsTracks() throws Exception {
        Object mapped = ThumbnailMapper.mapResult(album("MPREb_night_ferry"),
                page -> ThumbnailMapper.mapCollection((LoadParams) page, "MPREb_night_ferry"));
        assertTrue(String.valueOf(mapped), mapped instanceof Success);
        AlbumData data = (AlbumData) ((Success) mapped).value;
        assertEquals("ytm:MPREb_night_ferry", data.album.id);
        assertEquals("Night Ferry", data.album.title);
        assertEquals(Integer.valueOf(2019), data.album.year);
        assertEquals(3, data.tracks.size());
        Track first = data.tracks.get(0);
        assertEquals("ytm:sa000000001", first.trackId);
        assertEquals("Harbour Lights", first.title);
        assertEquals(Collections.singletonList(new Artist("The Lanterns", "ytm:UCthe_lanterns")), first.artists);
        assertEquals(new AlbumRef("Night Ferry", "ytm:MPREb_night_ferry"), first.album);
        assertEquals(Long.valueOf(12000L), first.durationMs);
    }

    @Test
    public void unknownAlbumIsAnError() throws Exception {
        Object mapped = ThumbnailMapper.mapResult(album("MPREb_nothing_here"),
                page -> ThumbnailMapper.mapCollection((LoadParams) page, "MPREb_nothing_here"));
        assertEquals(new ErrorResult(NotFoundOutcome.INSTANCE), mapped);
    }
}
