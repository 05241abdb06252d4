package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// Automix's beat tracking: steady beats turn stable, an off-tempo beat holds it back until its ring
// slot comes round with an in-range interval again.
public class TempoEstimatorTest {
    private static final long BEAT = 500_000_000L;

    @Test
    public void steadyBeatsBecomeStableAfterSixteen() {
        TempoEstimator tempo = new TempoEstimator();
        for (int i = 0; i < 16; i++) {
            assertFalse(tempo.isStable());
            tempo.addTimestamp(i * BEAT);
        }
        assertTrue(tempo.isStable());
    }

    @Test
    public void outlierBlocksStabilityUntilItsSlotClears() {
        TempoEstimator tempo = new TempoEstimator();
        long t = 0;
        for (int i = 0; i < 16; i++) {
            tempo.addTimestamp(t);
            t += i == 4 ? 3 * BEAT : BEAT;
        }
        assertFalse(tempo.isStable());
        for (int i = 0; i < 15; i++) {
            tempo.addTimestamp(t);
            t += BEAT;
        }
        assertTrue(tempo.isStable());
        tempo.reset();
        assertFalse(tempo.isStable());
    }
}
