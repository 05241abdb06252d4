package a.o;

/** A subtitle decoder's input buffer (media3's SubtitleInputBuffer): the subsample offset (G) beside its bytes and time. */
public final class ep6 extends i81 {
    public final int mode;
    public long G;

    public ep6(int mode) {
        this.mode = mode;
    }
}
