package a.o;

/**
 * One track of an MP4 stream as its seek map (he4) reads it: its sample table.
 */
public final class ie4 {
    public final j17 b;

    public ie4(j17 sampleTable) {
        this.b = sampleTable;
    }
}
