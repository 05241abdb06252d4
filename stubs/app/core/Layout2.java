package app.core;

// Stand-in for Compose's RowMeasurePolicy: a row's horizontal arrangement and vertical alignment. Rows are
// not measured here; the policy is kept on the node.
public final class Layout2 implements mt5 {
    public final ScrollHandler arrangement;
    public final Alignment3 alignment;

    public Layout2(ScrollHandler arrangement, Alignment3 alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Layout2 && ((Layout2) other).arrangement.equals(arrangement)
                && java.util.Objects.equals(((Layout2) other).alignment, alignment);
    }

    @Override
    public int hashCode() {
        return arrangement.hashCode() * 31 + java.util.Objects.hashCode(alignment);
    }
}
