/*
 * Adapts a subtitle parser to the buffer-based decoder base class. It uses two input and two
 * output buffers, with inputs starting at 1024 bytes. decode passes the input bytes from offset 0
 * up to the buffer's limit to the parser and stores the parsed result and its times on the output
 * buffer. A SubtitleDecoderException is returned rather than thrown.
 */
package a.o;

import java.nio.ByteBuffer;

public final class ParsingSubtitleDecoder extends SimpleDecoder implements SubtitleDecoderInterface {
    public final String a;
    public final SubtitleParser b;

    @Override
    public final void a(long l) {
    }

    @Override
    public final DecoderInputBuffer createInputBuffer() {
        return new SubtitleInputBuffer(1);
    }

    @Override
    public final DecoderOutputBuffer createOutputBuffer() {
        return new SimpleSubtitleOutputBuffer(this);
    }

    @Override
    public final DecoderException createUnexpectedDecodeException(Throwable error) {
        return new SubtitleDecoderException("Unexpected decode error", error);
    }

    @Override
    public final DecoderException decode(DecoderInputBuffer inputBuffer, DecoderOutputBuffer outputBuffer, boolean resetDecoder) {
        SubtitleInputBuffer input = (SubtitleInputBuffer) inputBuffer;
        SubtitleOutputBuffer output = (SubtitleOutputBuffer) outputBuffer;
        try {
            if (false) {
                throw (SubtitleDecoderException) null;
            }
            ByteBuffer byteBuffer = input.e;
            // Dereferences the buffer so that a null data buffer fails here with a
            // NullPointerException.
            byteBuffer.getClass();
            // array() needs a buffer backed by an accessible array; only the bytes before limit
            // reach the parser.
            byte[] array = byteBuffer.array();
            int limit = byteBuffer.limit();
            SubtitleParser parser = this.b;
            // The parser is reset before parsing, so the data that forces a reset is parsed from a
            // clean state.
            if (resetDecoder) {
                parser.reset();
            }
            DecodedSubtitle subtitle = parser.d(array, 0, limit);
            long timeUs = input.D;
            long subsampleOffsetUs = input.G;
            output.c = timeUs;
            output.f = subtitle;
            // When input.G is Long.MAX_VALUE, output.D keeps the input time D; otherwise it takes
            // G. Example: D=1000 and G=MAX_VALUE give output.D=1000.
            if (subsampleOffsetUs != Long.MAX_VALUE) {
                timeUs = subsampleOffsetUs;
            }
            output.D = timeUs;
            output.e = false;
            return null;
        } catch (SubtitleDecoderException e) {
            return e;
        }
    }

    @Override
    public final String getName() {
        return this.a;
    }

    public ParsingSubtitleDecoder(String name, SubtitleParser parser) {
        super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
        this.a = name;
        // Called after super, which creates the buffer arrays this size applies to.
        setInitialInputBufferSize(1024);
        this.b = parser;
    }
}
