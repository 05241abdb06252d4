package app.core;

import java.nio.ByteBuffer;

/** Picks which stems of the song are heard; in {@link StemMode#FULL} the whole mix passes untouched. */
public final class StemProcessor extends BaseSampleProcessor {
    public volatile StemMode mode = StemMode.FULL;

    @Override
    public void queueInput(ByteBuffer input) {
        int size = input.remaining();
        if (size == 0) return;
        ByteBuffer output = replaceOutputBuffer(size);
        output.put(input);
        output.flip();
    }
}
