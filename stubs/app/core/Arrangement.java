package app.core;

// Stand-in for androidx.compose.foundation.layout.Arrangement (horizontal and vertical): how a row or column
// spaces its children. arrange computes the children's offsets along the main axis from their sizes.
public class Arrangement implements ScrollHandler, VerticalArrangement, HorizontalArrangement, RowArrangement, vm, tm, sm, RenderCache {
    public static final Arrangement START = new Arrangement("Start", 0F);
    public static final Arrangement TOP = new Arrangement("Top", 0F);
    public static final Arrangement CENTER = new Arrangement("Center", 0F);
    public static final Arrangement SPACE_BETWEEN = new Arrangement("SpaceBetween", 0F);

    public final String kind;
    /** Fixed gap between children, in dp (spacedBy). */
    public final float gap;

    public Arrangement(String kind, float gap) {
        this.kind = kind;
        this.gap = gap;
    }

    public static Arrangement spacedBy(float gap) {
        return new Arrangement("SpacedBy", gap);
    }

    /** The gap between children, in dp. */
    public float spacing() {
        return gap;
    }

    /**
     * Writes into outPositions each child's offset in a container totalSize px long, from the children's
     * sizes; density (a PixelConverter) turns the dp gap into px.
     */
    public void arrange(Object density, int totalSize, int[] sizes, int[] outPositions) {
        int gapPx = density instanceof PixelConverter ? ((PixelConverter) density).dpToRoundedPx(gap) : Math.round(gap);
        int used = 0;
        for (int size : sizes) {
            used += size;
        }
        int count = sizes.length;
        int free = Math.max(0, totalSize - used - gapPx * Math.max(0, count - 1));
        int position;
        int between = gapPx;
        if ("Center".equals(kind)) {
            position = free / 2;
        } else if ("SpaceBetween".equals(kind) && count > 1) {
            position = 0;
            between = gapPx + free / (count - 1);
        } else {
            position = 0;
        }
        for (int i = 0; i < count; i++) {
            outPositions[i] = position;
            position += sizes[i] + between;
        }
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Arrangement && ((Arrangement) other).kind.equals(kind) && ((Arrangement) other).gap == gap;
    }

    @Override
    public int hashCode() {
        return kind.hashCode() * 31 + Float.hashCode(gap);
    }

    @Override
    public String toString() {
        return "Arrangement#" + kind;
    }
}
