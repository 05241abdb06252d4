package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Dynamic loudness levelling after EBU R128: the audio is K-weighted (ITU-R BS.1770 shelf and
 * high-pass), its momentary loudness is measured over the last 400 ms in 100 ms steps, and a gain
 * that moves slowly (about 3 s) brings it towards the R128 target of -23 LUFS, by at most -20 to
 * +10 dB. Blocks quieter than -70 LUFS (the R128 absolute gate) leave the gain where it is. When
 * off, the gain returns to unity the same slow way.
 */
public final class NormalizerProcessor extends BaseSampleProcessor {
    private static final double TARGET_LUFS = -23.0;

    public volatile boolean enabled;
    private int encoding;
    private int channelCount;
    private int sampleRate = 44100;
    // Coefficients of the two K-weighting stages, as b0 b1 b2 a1 a2 (a0 divided out).
    private final double[] shelf = new double[5];
    private final double[] highPass = new double[5];
    // Per channel: shelf z1, z2, high-pass z1, z2.
    private double[] state = new double[0];
    private final double[] blocks = new double[4];
    private int blockIndex;
    private int blocksFilled;
    private double blockSum;
    private int blockFrames;
    private double targetDb;
    private double currentDb;

    @Override
    public StreamFormat configure(StreamFormat format) {
        if (format.encoding != 2 && format.encoding != 4) return StreamFormat.NOT_SET;
        encoding = format.encoding;
        channelCount = format.channelCount;
        sampleRate = format.sampleRate;
        state = new double[channelCount * 4];
        designShelf(shelf, 1681.974450955533, 3.999843853973347, 0.7071752369554196, sampleRate);
        designHighPass(highPass, 38.13547087602444, 0.5003270373238773, sampleRate);
        return format;
    }

    private static void designShelf(double[] c, double hz, double gainDb, double q, int rate) {
        double a = Math.pow(10.0, gainDb / 40.0);
        double w0 = 2.0 * Math.PI * hz / rate;
        double cos = Math.cos(w0);
        double alpha = Math.sin(w0) / (2.0 * q);
        double root = 2.0 * Math.sqrt(a) * alpha;
        double a0 = (a + 1) - (a - 1) * cos + root;
        c[0] = a * ((a + 1) + (a - 1) * cos + root) / a0;
        c[1] = -2.0 * a * ((a - 1) + (a + 1) * cos) / a0;
        c[2] = a * ((a + 1) + (a - 1) * cos - root) / a0;
        c[3] = 2.0 * ((a - 1) - (a + 1) * cos) / a0;
        c[4] = ((a + 1) - (a - 1) * cos - root) / a0;
    }

    private static void designHighPass(double[] c, double hz, double q, int rate) {
        double w0 = 2.0 * Math.PI * hz / rate;
        double cos = Math.cos(w0);
        double alpha = Math.sin(w0) / (2.0 * q);
        double a0 = 1.0 + alpha;
        c[0] = (1.0 + cos) / 2.0 / a0;
        c[1] = -(1.0 + cos) / a0;
        c[2] = (1.0 + cos) / 2.0 / a0;
        c[3] = -2.0 * cos / a0;
        c[4] = (1.0 - alpha) / a0;
    }

    private double weigh(int channel, double x) {
        int s = channel * 4;
        double y = shelf[0] * x + state[s];
        state[s] = shelf[1] * x - shelf[3] * y + state[s + 1];
        state[s + 1] = shelf[2] * x - shelf[4] * y;
        double z = highPass[0] * y + state[s + 2];
        state[s + 2] = highPass[1] * y - highPass[3] * z + state[s + 3];
        state[s + 3] = highPass[2] * y - highPass[4] * z;
        return z;
    }

    /** Ends a 100 ms block: the momentary loudness of the last four sets the gain to aim for. */
    private void endBlock() {
        blocks[blockIndex] = blockSum / blockFrames;
        blockIndex = (blockIndex + 1) % blocks.length;
        blocksFilled = Math.min(blocksFilled + 1, blocks.length);
        blockSum = 0.0;
        blockFrames = 0;
        if (blocksFilled < blocks.length) return;
        double power = 0.0;
        for (double block : blocks) power += block;
        power /= blocks.length;
        double loudness = power > 0.0 ? -0.691 + 10.0 * Math.log10(power) : Double.NEGATIVE_INFINITY;
        if (loudness >= -70.0) {
            targetDb = Math.max(-20.0, Math.min(10.0, TARGET_LUFS - loudness));
        }
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int size = inputBuffer.remaining();
        if (size == 0) return;
        ByteBuffer output = replaceOutputBuffer(size);
        ByteBuffer input = inputBuffer.order(ByteOrder.nativeOrder());
        int channels = Math.max(channelCount, 1);
        int sampleBytes = encoding == 2 ? 2 : 4;
        int frameBytes = sampleBytes * channels;
        int blockLength = Math.max(sampleRate / 10, 1);
        // 3 s time constant per frame.
        double smoothing = 1.0 - Math.exp(-1.0 / (sampleRate * 3.0));
        float[] frame = new float[channels];
        while (input.remaining() >= frameBytes) {
            double sum = 0.0;
            for (int c = 0; c < channels; c++) {
                frame[c] = encoding == 2 ? input.getShort() / 32768.0f : input.getFloat();
                double weighted = weigh(c, frame[c]);
                sum += weighted * weighted;
            }
            blockSum += sum;
            if (++blockFrames >= blockLength) endBlock();
            double aim = enabled ? targetDb : 0.0;
            currentDb += (aim - currentDb) * smoothing;
            float gain = (float) Math.pow(10.0, currentDb / 20.0);
            for (int c = 0; c < channels; c++) {
                float value = frame[c] * gain;
                if (encoding == 2) {
                    output.putShort((short) MathUtils.clamp(value * 32767.0f, -32768.0f, 32767.0f));
                } else {
                    output.putFloat(MathUtils.clamp(value, -1.0f, 1.0f));
                }
            }
        }
        while (input.hasRemaining()) output.put(input.get());
        output.flip();
    }

    @Override
    public void onFlush() {
        java.util.Arrays.fill(state, 0.0);
        blockSum = 0.0;
        blockFrames = 0;
    }

    @Override
    public void onReset() {
        java.util.Arrays.fill(blocks, 0.0);
        blockIndex = 0;
        blocksFilled = 0;
        targetDb = 0.0;
        currentDb = 0.0;
    }
}
