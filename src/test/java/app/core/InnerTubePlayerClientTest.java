/*
 * Seeds an InnerTubePlayerClient's cache with two stream entries and resolves both. The entry
 * expiring in ten minutes comes back unchanged. The entry expiring in 30 seconds falls inside the
 * one-minute margin, so it is fetched again from the content server started once for the class.
 */
package app.core;

import app.aether.start.StartSession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.BeforeClass;
import org.junit.Test;

// A kept stream is handed out again until a minute before it expires; then the stand-in content
// server is asked for it again.
public class InnerTubePlayerClientTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test, because resolving the near-expired entry needs a server to
        // answer.
        StartSession.startContentServer();
    }

    @Test
    public void aKeptStreamServesUntilAMinuteBeforeItExpires() throws Exception {
        InnerTubePlayerClient fresh = new InnerTubePlayerClient(MusicRepository.defaultClient(), () -> "US");
        long now = System.currentTimeMillis();
        // The cache key is the id followed by "|true". The expiry is an absolute epoch time in
        // milliseconds: now plus 600 000 ms, well over a minute away.
        fresh.getCache().put("sa000000002|true", new StreamInfo("http://kept/a", java.util.Collections.emptyMap(), null, null,
                null, null, null, null, now + 600_000L, "ytm:sa000000002:1", ManifestType.NONE, null));
        // Now plus 30 000 ms is under a minute away, so this entry must not be reused.
        fresh.getCache().put("sa000000003|true", new StreamInfo("http://kept/b", java.util.Collections.emptyMap(), null, null,
                null, null, null, null, now + 30_000L, "ytm:sa000000003:1", ManifestType.NONE, null));
        Object kept = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fresh.resolveStream("sa000000002", 1, continuation));
        Object renewed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> fresh.resolveStream("sa000000003", 1, continuation));
        assertEquals("http://kept/a", ((StreamInfo) ((Success) kept).value).url);
        String url = ((StreamInfo) ((Success) renewed).value).url;
        // The url itself is the failure message, so a mismatch shows what came back.
        assertTrue(url, url.contains("/stream/sa000000003"));
    }
}
