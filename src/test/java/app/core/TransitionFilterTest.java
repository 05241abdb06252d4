/*
 * Feeds constant mono float buffers through TransitionFilter and checks the last output sample.
 * The format is set and the filter flushed before any input is queued.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;

/** The transition filter on mono float audio at 8 kHz. */
public class TransitionFilterTest {

    private static float[] run(TransitionFilter filter, float value, int frames) {
        // Each frame takes four bytes as a float in native byte order, and the buffer is flipped
        // so queueInput reads from the start.
        ByteBuffer in = ByteBuffer.allocate(frames * 4).order(ByteOrder.nativeOrder());
        for (int i = 0; i < frames; i++) in.putFloat(value);
        in.flip();
        filter.queueInput(in);
        ByteBuffer out = filter.getOutput();
        float[] samples = new float[out.remaining() / 4];
        out.asFloatBuffer().get(samples);
        return samples;
    }

    private static TransitionFilter monoFloat(TransitionFilter filter) {
        filter.setUp(new StreamFormat(8000, 1, 4));
        filter.flush();
        return filter;
    }

    @Test
    public void peaksAboveTheRestGainAreHeldAtIt() {
        TransitionFilter filter = monoFloat(new TransitionFilter());
        filter.restGain = 0.5f;
        filter.currentGain = 0.5f;
        // A steady 0.8 input comes out at 0.5 by the 100th frame.
        assertEquals(0.5f, run(filter, 0.8f, 100)[99], 1e-4f);
    }

    @Test
    public void aTransitionSetBeforeTheFormatEchoes() {
        TransitionFilter filter = new TransitionFilter();
        // The transition is set before setUp and flush, so it must survive both; a lone 0.25 input
        // could not exceed 0.3 without the echo added to it.
        filter.setTransition(0.01f, 1.0f, 1.0f);
        // The echo of the first 80 frames comes back after them.
        assertTrue(run(monoFloat(filter), 0.25f, 200)[199] > 0.3f);
    }
}
