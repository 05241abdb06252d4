package a.o;

import java.nio.ByteBuffer;

/**
 * Subtitle decoder with two input and two output buffers, each input parsed whole by b.
 */
public final class he1 extends ob6 implements zo6 {
    public final String a;
    public final jp6 b;

    @Override
    public final void a(long l) {
    }

    @Override
    public final i81 createInputBuffer() {
        return new ep6(1);
    }

    @Override
    public final j81 createOutputBuffer() {
        return new sb6(this);
    }

    @Override
    public final g81 createUnexpectedDecodeException(Throwable error) {
        return new ap6("Unexpected decode error", error);
    }

    @Override
    public final g81 decode(i81 inputBuffer, j81 outputBuffer, boolean resetDecoder) {
        ep6 input = (ep6) inputBuffer;
        fp6 output = (fp6) outputBuffer;
        try {
            if (false) {
                throw (ap6) null;
            }
            ByteBuffer byteBuffer = input.e;
            byteBuffer.getClass();
            byte[] array = byteBuffer.array();
            int limit = byteBuffer.limit();
            jp6 parser = this.b;
            // The parser is reset only on request, so otherwise its state carries across buffers.
            if (resetDecoder) {
                parser.reset();
            }
            // Parses the backing array from 0 to limit, so the input buffer must be array-backed.
            yo6 subtitle = parser.d(array, 0, limit);
            long timeUs = input.D;
            long subsampleOffsetUs = input.G;
            output.c = timeUs;
            output.f = subtitle;
            // Long.MAX_VALUE means no subsample offset; output.D then falls back to the buffer
            // time.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                timeUs = subsampleOffsetUs;
            }
            output.D = timeUs;
            output.e = false;
            return null;
        } catch (ap6 e) {
            return e;
        }
    }

    @Override
    public final String getName() {
        return this.a;
    }

    public he1(String name, jp6 parser) {
        super(new ep6[2], new fp6[2]);
        this.a = name;
        // Input buffers start at 1024 bytes.
        setInitialInputBufferSize(1024);
        this.b = parser;
    }
}
