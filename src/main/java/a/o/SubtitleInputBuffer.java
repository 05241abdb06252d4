package a.o;

/** A subtitle decoder's input buffer (media3's SubtitleInputBuffer): the subsample offset (G) beside its bytes and time. */
public final class SubtitleInputBuffer extends DecoderInputBuffer {
    public final int mode;
    public long G;

    public SubtitleInputBuffer(int mode) {
        this.mode = mode;
    }
}
