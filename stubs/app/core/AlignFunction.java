package app.core;

// Stand-in for the alignment a spacedBy arrangement places its group by under the name some files build it
// with; kind 7 is start. Kept, not laid out.
public final class AlignFunction {
    public final byte kind;

    public AlignFunction(byte kind) {
        this.kind = kind;
    }
}
