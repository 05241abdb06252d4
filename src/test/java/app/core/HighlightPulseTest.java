package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;

public class HighlightPulseTest {
    @Test
    public void highlightShowsTheTrackFaintlyThenClears() throws Exception {
        Thread pulse = new Thread(() -> {
            try {
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, completion) -> new HighlightPulse("Artist", "Title", null, (byte) 1).invoke(scope, completion));
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        pulse.start();
        Thread.sleep(1000);
        Placeholders.Blend shown = (Placeholders.Blend) Placeholders.highlight.getValue();
        assertEquals("Artist", shown.artist);
        assertEquals("Title", shown.title);
        assertEquals(0.0f, shown.level, 0.0f);
        pulse.join(10000);
        assertNull(Placeholders.highlight.getValue());
    }
}
