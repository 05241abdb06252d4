package app.core;

import app.aether.start.StartSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;

// An album the catalogue does not hold, asked of the music API client and mapped by ThumbnailMapper, is an
// error.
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
    public void unknownAlbumIsAnError() throws Exception {
        Object mapped = ThumbnailMapper.mapResult(album("MPREb_nothing_here"),
                page -> ThumbnailMapper.mapCollection((LoadParams) page, "MPREb_nothing_here"));
        assertEquals(new ErrorResult(NotFoundOutcome.INSTANCE), mapped);
    }
}
