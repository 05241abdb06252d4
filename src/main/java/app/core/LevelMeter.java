/*
 * Passes each buffer through unchanged and, while users is above zero, measures it on a duplicate
 * view so the copy still sees every byte. configure stores the encoding and channel count that
 * queueInput reads. A flush clears only the level; a reset also clears the frame count.
 */
package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Passes audio through and, while anyone uses it ({@link #users} above 0), measures the level of
 * each buffer: {@link #level} is its RMS (0 to 1) and {@link #frames} counts the frames measured.
 */
public final class LevelMeter extends BaseSampleProcessor {
    public final AtomicInteger users = new AtomicInteger();
    public volatile float level;
    public volatile long frames;
    private int encoding;
    private int channelCount;

    @Override
    public StreamFormat configure(StreamFormat format) {
        // queueInput reads encoding 2 as 2-byte shorts and encoding 4 as floats; any other format
        // is declined with NOT_SET.
        if (format.encoding != 2 && format.encoding != 4) return StreamFormat.NOT_SET;
        encoding = format.encoding;
        channelCount = format.channelCount;
        return format;
    }

    @Override
    public void queueInput(ByteBuffer input) {
        int size = input.remaining();
        if (size == 0) return;
        if (users.get() > 0 && channelCount > 0) {
            // The duplicate has its own position, so reading samples here leaves input's position
            // for the copy below.
            ByteBuffer view = input.duplicate().order(ByteOrder.nativeOrder());
            int sampleBytes = encoding == 2 ? 2 : 4;
            double sum = 0.0;
            int count = 0;
            while (view.remaining() >= sampleBytes) {
                float sample = encoding == 2 ? view.getShort() / 32768.0f : view.getFloat();
                sum += sample * sample;
                count++;
            }
            if (count > 0) {
                level = (float) Math.sqrt(sum / count);
                // For example, 1024 bytes of encoding 2 with two channels give 512 samples and 256
                // frames; the level is the RMS over the samples of all channels together.
                frames += count / channelCount;
            }
        }
        ByteBuffer output = replaceOutputBuffer(size);
        output.put(input);
        output.flip();
    }

    @Override
    public void onFlush() {
        level = 0.0f;
    }

    @Override
    public void onReset() {
        level = 0.0f;
        frames = 0L;
    }
}
