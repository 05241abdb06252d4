package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Collections;

import org.junit.Test;

// The equaliser: the flat preset counts as no curve, so float audio passes through unclipped; a
// preset's curve runs and is followed by the soft clip (1.0 becomes 0.80875); the bass preset lifts
// a low tone.
public class LimiterAudioProcessorTest {

    private static float[] run(LimiterAudioProcessor eq, float value, int frames) {
        ByteBuffer in = ByteBuffer.allocate(frames * 8).order(ByteOrder.nativeOrder());
        for (int i = 0; i < frames * 2; i++) in.putFloat(value);
        in.flip();
        eq.queueInput(in);
        ByteBuffer out = eq.getOutput();
        float[] samples = new float[out.remaining() / 4];
        out.asFloatBuffer().get(samples);
        return samples;
    }

    private static LimiterAudioProcessor stereoFloat(Event preset) {
        LimiterAudioProcessor eq = new LimiterAudioProcessor();
        eq.setEffectConfig(preset);
        eq.setUp(new StreamFormat(48000, 2, 4));
        eq.flush();
        return eq;
    }

    @Test
    public void flatPassesThroughAndCurveIsSoftClipped() {
        LimiterAudioProcessor flat = stereoFloat(EqualizerPresets.FLAT_PRESET);
        assertNull(flat.effectConfig);
        assertEquals(1.0f, run(flat, 1.0f, 4)[7], 0.0f);

        Event neutral = new Event("test:neutral", "Neutral", PlaylistSource.Imported,
                Collections.singletonList(EqualizerPresets.peak(1000f, 0f, 1f)), "", 16);
        LimiterAudioProcessor eq = stereoFloat(neutral);
        assertEquals(0.80875f, run(eq, 1.0f, 4)[7], 1e-5f);
        assertEquals(0.5f, run(eq, 0.5f, 4)[7], 1e-5f);
    }

    @Test
    public void bassPresetLiftsLowEnd() {
        LimiterAudioProcessor eq = stereoFloat((Event) EqualizerPresets.PRESETS.get(1));
        float[] out = run(eq, 0.1f, 48000);
        // A steady (0 Hz) level is raised by the low shelf.
        assertEquals(true, out[out.length - 1] > 0.15f);
    }
}
