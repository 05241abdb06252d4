package app.core;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

// Stand-in for androidx.media3.common.audio.BaseAudioProcessor (Media3) under the name the files use: a PCM
// processor that is configured with its input format, takes input buffers and hands out one output buffer.
public abstract class BaseSampleProcessor {
    public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    private StreamFormat pendingInput = StreamFormat.NOT_SET;
    private StreamFormat pendingOutput = StreamFormat.NOT_SET;
    protected StreamFormat inputFormat = StreamFormat.NOT_SET;
    protected StreamFormat outputFormat = StreamFormat.NOT_SET;
    private ByteBuffer buffer = EMPTY_BUFFER;
    private ByteBuffer outputBuffer = EMPTY_BUFFER;
    private boolean inputEnded;

    /**
     * Takes the input format; the subclass returns the format it outputs, or NOT_SET when it cannot
     * take this input. The new format applies from the next flush.
     */
    public final StreamFormat setUp(StreamFormat input) {
        pendingInput = input;
        pendingOutput = configure(input);
        return pendingOutput;
    }

    /** The subclass's own configuration; the default passes the input through unchanged. */
    public StreamFormat configure(StreamFormat input) {
        return input;
    }

    public boolean isActive() {
        return !StreamFormat.NOT_SET.equals(pendingOutput);
    }

    public abstract void queueInput(ByteBuffer input);

    public void queueEndOfStream() {
        inputEnded = true;
    }

    /** The processed bytes since the last call; an empty buffer when there are none. */
    public ByteBuffer getOutput() {
        ByteBuffer out = outputBuffer;
        outputBuffer = EMPTY_BUFFER;
        return out;
    }

    public boolean isEnded() {
        return inputEnded && outputBuffer == EMPTY_BUFFER;
    }

    /** Drops buffered output and applies the pending format. */
    public final void flush() {
        outputBuffer = EMPTY_BUFFER;
        inputEnded = false;
        inputFormat = pendingInput;
        outputFormat = pendingOutput;
        onFlush();
    }

    /** Returns the processor to its unconfigured state. */
    public final void release() {
        flush();
        buffer = EMPTY_BUFFER;
        pendingInput = StreamFormat.NOT_SET;
        pendingOutput = StreamFormat.NOT_SET;
        inputFormat = StreamFormat.NOT_SET;
        outputFormat = StreamFormat.NOT_SET;
        onReset();
    }

    /** A cleared output buffer of at least size bytes in native order, handed out by the next getOutput. */
    protected final ByteBuffer replaceOutputBuffer(int size) {
        if (buffer.capacity() < size) {
            buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            buffer.clear();
        }
        outputBuffer = buffer;
        return buffer;
    }

    public void onFlush() {
    }

    public void onReset() {
    }
}
