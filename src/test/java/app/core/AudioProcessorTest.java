/*
 * Drives AudioProcessor through setUp, flush, queueInput and getOutput with 16-bit interleaved
 * buffers in native byte order. setUp reports a one-channel format as StreamFormat.NOT_SET and
 * returns a stereo format unchanged, and flush follows setUp before any input is queued.
 */
package app.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

import org.junit.Test;

// The stereo spatial effect: off, 16-bit audio passes through byte for byte; switched on, it ramps in
// and widens a left-only signal into the right channel without leaving the sample range. Mono is refused.
public class AudioProcessorTest {

    /**
     * Each frame is four bytes: a left sample alternating between +12000 and -12000, then a silent
     * right sample; flip rewinds the buffer so it is read from position zero.
     */
    private static ByteBuffer leftOnly(int frames) {
        ByteBuffer in = ByteBuffer.allocate(frames * 4).order(ByteOrder.nativeOrder());
        for (int i = 0; i < frames; i++) {
            in.putShort((short) (i % 2 == 0 ? 12000 : -12000));
            in.putShort((short) 0);
        }
        in.flip();
        return in;
    }

    private static short[] run(AudioProcessor effect, ByteBuffer in) {
        effect.queueInput(in);
        ByteBuffer out = effect.getOutput();
        // remaining()/2 is the count of 16-bit samples, so 64 frames give 128 shorts, left then
        // right.
        short[] samples = new short[out.remaining() / 2];
        out.asShortBuffer().get(samples);
        return samples;
    }

    @Test
    public void offPassesThroughAndOnWidens() {
        AudioProcessor effect = new AudioProcessor();
        assertEquals(StreamFormat.NOT_SET, effect.setUp(new StreamFormat(44100, 1, 2)));
        StreamFormat stereo = new StreamFormat(44100, 2, 2);
        assertEquals(stereo, effect.setUp(stereo));
        effect.flush();

        ByteBuffer in = leftOnly(64);
        short[] expected = new short[128];
        // duplicate reads the same bytes without moving the input buffer's position, so the whole
        // input is still there for the run below.
        in.duplicate().order(ByteOrder.nativeOrder()).asShortBuffer().get(expected);
        assertArrayEquals(expected, run(effect, in));

        effect.enabled = true;
        // 8820 frames is 0.2 s at 44100 Hz; gain reading 1.0 afterwards shows the ramp-in has
        // finished within that span.
        short[] wet = run(effect, leftOnly(8820));
        boolean rightHeard = false;
        // Odd indices hold the right channel, which was silent in the input.
        for (int i = 1; i < wet.length; i += 2) {
            if (wet[i] != 0) rightHeard = true;
        }
        assertTrue(rightHeard);
        assertEquals(1.0f, effect.gain, 0.0f);
        // The dry pattern repeats every two frames, and 8820 frames give an even sample count, so
        // its first 200 samples line up with the last 200 of the wet output.
        short[] tail = Arrays.copyOfRange(wet, wet.length - 200, wet.length);
        assertFalse(Arrays.equals(tail, Arrays.copyOfRange(expected, 0, 200)));
    }
}
