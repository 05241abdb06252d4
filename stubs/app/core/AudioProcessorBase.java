package app.core;

import java.nio.ByteBuffer;

// Stand-in for androidx.media3.common.audio.BaseAudioProcessor (Media3) under the second name the files use
// for it: process/allocateOutput/resetState/reset are queueInput/replaceOutputBuffer/onFlush/onReset.
public abstract class AudioProcessorBase extends BaseSampleProcessor {
    public abstract void process(ByteBuffer input);

    @Override
    public final void queueInput(ByteBuffer input) {
        process(input);
    }

    protected final ByteBuffer allocateOutput(int size) {
        return replaceOutputBuffer(size);
    }

    /** Clears per-stream state on a flush. */
    public void resetState() {
    }

    /** Clears all state on a release. */
    public void reset() {
    }

    @Override
    public final void onFlush() {
        resetState();
    }

    @Override
    public final void onReset() {
        reset();
    }
}
