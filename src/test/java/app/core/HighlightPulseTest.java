/*
 * Runs a HighlightPulse on its own thread while the test thread watches the shared
 * Placeholders.highlight value. The value must first hold a Blend with the given artist and title
 * at level 0, and must be null again once that thread has finished.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class HighlightPulseTest {
    @Test
    public void highlightShowsTheTrackFaintlyThenClears() throws Exception {
        // runBlocking holds its thread until the pulse ends, so the pulse runs off the test thread
        // and the test thread can keep polling.
        Thread pulse = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, completion) -> new HighlightPulse("Artist", "Title", null, (byte) 1).invoke(scope, completion));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        pulse.start();
        // The faint blend shows first, for 2.6 s; a slow start is waited for (up to 30 s).
        for (int i = 0; i < 3000 && Placeholders.highlight.getValue() == null; i++) {
            Thread.sleep(10);
        }
        Placeholders.Blend shown = (Placeholders.Blend) Placeholders.highlight.getValue();
        assertEquals("Artist", shown.artist);
        assertEquals("Title", shown.title);
        assertEquals(0.0f, shown.level, 0.0f);
        // join waits at most 30 s, so a pulse still running then can fail the null check below.
        pulse.join(30000);
        assertNull(Placeholders.highlight.getValue());
    }
}
