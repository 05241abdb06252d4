package app.core;

/** A subtitle decoder, as far as its output buffers go: it takes each one back once it is read. */
public interface SubtitleDecoder {
    void releaseOutputBuffer(OutputBufferRef buffer);
}
