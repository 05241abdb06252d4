package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * "8D" audio: the mix orbits the listener's head. The centre of the stereo image is panned round
 * from side to side with equal power, one orbit every {@link #speed} seconds, clockwise or not.
 * Switching it on or off ramps the effect over 50 ms. Only stereo 16-bit or float input is taken.
 */
public final class Audio8dProcessor extends BaseSampleProcessor {
    public volatile boolean enabled;
    /** Seconds per orbit. */
    public volatile float speed = 10.0f;
    public volatile boolean clockwise = true;
    private int sampleRate = 44100;
    private boolean shortSamples;
    private double phase;
    private float mix;

    @Override
    public StreamFormat configure(StreamFormat format) {
        if (format.channelCount != 2 || (format.encoding != 2 && format.encoding != 4)) {
            return StreamFormat.NOT_SET;
        }
        sampleRate = format.sampleRate;
        shortSamples = format.encoding == 2;
        return format;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int size = inputBuffer.remaining();
        if (size == 0) return;
        ByteBuffer output = replaceOutputBuffer(size);
        ByteBuffer input = inputBuffer.order(ByteOrder.nativeOrder());
        int frameBytes = shortSamples ? 4 : 8;
        float target = enabled ? 1.0f : 0.0f;
        float mixStep = 1.0f / (sampleRate * 0.05f);
        // One orbit is 2π; speeds under a second are held at a second.
        double step = 2.0 * Math.PI / (Math.max(speed, 1.0f) * sampleRate) * (clockwise ? 1.0 : -1.0);
        while (input.remaining() >= frameBytes) {
            float left = shortSamples ? input.getShort() / 32768.0f : input.getFloat();
            float right = shortSamples ? input.getShort() / 32768.0f : input.getFloat();
            if (mix < target) {
                mix = Math.min(target, mix + mixStep);
            } else if (mix > target) {
                mix = Math.max(target, mix - mixStep);
            }
            if (mix > 0.0f) {
                // pan runs from -1 (left) to 1 (right); equal-power gains are 1 at the centre.
                double pan = Math.sin(phase);
                double angle = (pan + 1.0) * Math.PI / 4.0;
                float mid = (left + right) * 0.5f;
                float wetLeft = (float) (mid * Math.cos(angle) * Math.sqrt(2.0));
                float wetRight = (float) (mid * Math.sin(angle) * Math.sqrt(2.0));
                left += (wetLeft - left) * mix;
                right += (wetRight - right) * mix;
                phase += step;
                if (phase > 2.0 * Math.PI) phase -= 2.0 * Math.PI;
                if (phase < 0.0) phase += 2.0 * Math.PI;
            }
            if (shortSamples) {
                output.putShort((short) MathUtils.clamp(left * 32767.0f, -32768.0f, 32767.0f));
                output.putShort((short) MathUtils.clamp(right * 32767.0f, -32768.0f, 32767.0f));
            } else {
                output.putFloat(MathUtils.clamp(left, -1.0f, 1.0f));
                output.putFloat(MathUtils.clamp(right, -1.0f, 1.0f));
            }
        }
        while (input.hasRemaining()) output.put(input.get());
        output.flip();
    }

    @Override
    public void onReset() {
        phase = 0.0;
        mix = 0.0f;
        sampleRate = 44100;
    }
}
