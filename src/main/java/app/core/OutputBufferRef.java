package app.core;

// Wraps a SubtitleDecoder output buffer for release back to the decoder.
public final class OutputBufferRef extends DecoderBuffer {

    public final SubtitleDecoder outputBuffer;

    public OutputBufferRef(SubtitleDecoder outputBuffer) {
        this.outputBuffer = outputBuffer;
    }

    @Override
    public final void release() {
        this.outputBuffer.releaseOutputBuffer(this);
    }
}
