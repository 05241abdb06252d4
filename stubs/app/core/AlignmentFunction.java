package app.core;

// Stand-in for the alignment callback Compose's wrapContent builds from an Alignment: the offset of
// content in the room, by the alignment's bias (kind 7: both axes).
public final class AlignmentFunction {
    public final Object alignment;
    public final byte kind;

    public AlignmentFunction(Object alignment, byte kind) {
        this.alignment = alignment;
        this.kind = kind;
    }

    /** The callback Arrangement.spacedBy(space) keeps, with no alignment of its own. */
    public AlignmentFunction(byte kind) {
        this(null, kind);
    }
}
