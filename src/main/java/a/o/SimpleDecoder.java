package a.o;

import java.nio.ByteBuffer;

/**
 * A decoder over fixed sets of input and output buffers (media3's SimpleDecoder, without its decode
 * thread): a subclass makes the buffers, names itself and decodes one input into one output.
 */
public abstract class SimpleDecoder {
    public final DecoderInputBuffer[] inputBuffers;
    public final DecoderOutputBuffer[] outputBuffers;

    public SimpleDecoder(DecoderInputBuffer[] inputBuffers, DecoderOutputBuffer[] outputBuffers) {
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
        for (DecoderInputBuffer buffer : inputBuffers) {
            buffer.e = ByteBuffer.allocate(size);
        }
    }

    public abstract DecoderInputBuffer createInputBuffer();

    public abstract DecoderOutputBuffer createOutputBuffer();

    public abstract DecoderException createUnexpectedDecodeException(Throwable error);

    public abstract DecoderException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean resetDecoder);

    public abstract String getName();
}
