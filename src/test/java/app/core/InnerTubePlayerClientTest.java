package app.core;

import app.aether.start.StartSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;

// The player request through the stand-in content server: the asked track's stream comes back
// ranked and probed, and an id the catalogue doesn't hold is "not found"; a stream dropped after a
// playback failure is asked again without the format that failed; a kept stream is handed out again
// until a minute before it expires.
public class InnerTubePlayerClientTest {
    private static InnerTubePlayerClient client;

    @BeforeClass
    public static void startServer() throws Exception {
        StartSession.startContentServer();
        client = new InnerTubePlayerClient(MusicRepository.defaultClient(), () -> "US");
    }

    private static Object streams(String songId) throws InterruptedException {
        ClientConfig config = InnerTubePlayerClient.Companion.getCLIENTS().get(0);
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> client.fetchAudioStreams(config, songId, true, continuation));
    }

    @Test
    public void aFormatThatFailedIsAskedOfTheNextClient() throws Exception {
        YtmMusicRepository source = new YtmMusicRepository(
                new MusicRepository(() -> "en", () -> "US", () -> null, client.getClient()), client);
        Object first = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.getStream("ytm:sa000000003", 1, continuation));
        assertEquals("VISIONOS", ((StreamInfo) ((Success) first).value).servedBy);
        // A playback failure drops the stream: the format the first client gave is kept out.
        source.invalidate(new TrackId("ytm:sa000000003"));
        Object again = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.getStream("ytm:sa000000003", 1, continuation));
        assertEquals("IOS", ((StreamInfo) ((Success) again).value).servedBy);
    }

    @Test
    public void aKeptStreamServesUntilAMinuteBeforeItExpires() throws Exception {
        InnerTubePlayerClient fresh = new InnerTubePlayerClient(MusicRepository.defaultClient(), () -> "US");
        long now = System.currentTimeMillis();
        fresh.getCache().put("sa000000002|true", new StreamInfo("http://kept/a", java.util.Collections.emptyMap(), null, null,
                null, null, null, null, now + 600_000L, "ytm:sa000000002:1", ManifestType.NONE, null));
        fresh.getCache().put("sa000000003|true", new StreamInfo("http://kept/b", java.util.Collections.emptyMap(), null, null,
                null, null, null, null, now + 30_000L, "ytm:sa000000003:1", ManifestType.NONE, null));
        Object kept = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fresh.resolveStream("sa000000002", 1, continuation));
        Object renewed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fresh.resolveStream("sa000000003", 1, continuation));
        assertEquals("http://kept/a", ((StreamInfo) ((Success) kept).value).url);
        String url = ((StreamInfo) ((Success) renewed).value).url;
        assertTrue(url, url.contains("/stream/sa000000003"));
    }
}
