package app.core;

import androidx.media3.common.C;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The last processor before the audio output: scales the audio down to {@link #ceiling} (the
 * headroom automix leaves while two songs overlap), moving there over 50 ms. {@link #lastOutputUs}
 * is the output's playing position in microseconds, written by the audio output that plays the
 * processed audio; it stays {@link C#TIME_UNSET} until an output reports one.
 */
public final class OutputProcessor extends BaseSampleProcessor {
    public volatile float ceiling = 1.0f;
    public volatile long lastOutputUs = C.TIME_UNSET;
    private int encoding;
    private int channelCount;
    private int sampleRate = 44100;
    private float gain = 1.0f;

    @Override
    public StreamFormat configure(StreamFormat format) {
        if (format.encoding != 2 && format.encoding != 4) return StreamFormat.NOT_SET;
        encoding = format.encoding;
        channelCount = format.channelCount;
        sampleRate = format.sampleRate;
        return format;
    }

    @Override
    public void queueInput(ByteBuffer inputBuffer) {
        int size = inputBuffer.remaining();
        if (size == 0) return;
        ByteBuffer output = replaceOutputBuffer(size);
        ByteBuffer input = inputBuffer.order(ByteOrder.nativeOrder());
        float target = ceiling;
        if (gain == target && target == 1.0f) {
            output.put(input);
            output.flip();
            return;
        }
        int sampleBytes = encoding == 2 ? 2 : 4;
        int frameBytes = sampleBytes * Math.max(channelCount, 1);
        float step = 1.0f / (sampleRate * 0.05f);
        while (input.remaining() >= frameBytes) {
            if (gain < target) {
                gain = Math.min(target, gain + step);
            } else if (gain > target) {
                gain = Math.max(target, gain - step);
            }
            for (int channel = 0; channel < Math.max(channelCount, 1); channel++) {
                if (encoding == 2) {
                    output.putShort((short) MathUtils.clamp(input.getShort() * gain, -32768.0f, 32767.0f));
                } else {
                    output.putFloat(input.getFloat() * gain);
                }
            }
        }
        while (input.hasRemaining()) output.put(input.get());
        output.flip();
    }

    @Override
    public void onReset() {
        gain = 1.0f;
    }
}
