package a.o;

import java.nio.ByteBuffer;

/**
 * A decoder over fixed sets of input and output buffers (media3's SimpleDecoder, without its decode
 * thread): a subclass makes the buffers, names itself and decodes one input into one output.
 */
public abstract class ob6 {
    public final i81[] inputBuffers;
    public final j81[] outputBuffers;

    public ob6(i81[] inputBuffers, j81[] outputBuffers) {
        this.inputBuffers = inputBuffers;
        this.outputBuffers = outputBuffers;
        for (int i = 0; i < inputBuffers.length; i++) {
            inputBuffers[i] = createInputBuffer();
        }
        for (int i = 0; i < outputBuffers.length; i++) {
            outputBuffers[i] = createOutputBuffer();
        }
    }

    /** Gives every input buffer room for size bytes. */
    public final void setInitialInputBufferSize(int size) {
        for (i81 buffer : inputBuffers) {
            buffer.e = ByteBuffer.allocate(size);
        }
    }

    public abstract i81 createInputBuffer();

    public abstract j81 createOutputBuffer();

    public abstract g81 createUnexpectedDecodeException(Throwable error);

    public abstract g81 decode(i81 inputBuffer, j81 outputBuffer, boolean resetDecoder);

    public abstract String getName();
}
