package app.core;

// Stand-in for the alignment a spacedBy arrangement places its group by (Compose's Alignment.Horizontal or
// Vertical, as a function of size) under the name some files build it with; kind 7 is start. Kept, not laid out.
public final class AlignLambda {
    public final byte kind;

    public AlignLambda(byte kind) {
        this.kind = kind;
    }
}
