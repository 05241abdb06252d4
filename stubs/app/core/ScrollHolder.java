package app.core;

// Stand-in for Compose's LayoutWeightElement (Modifier.weight(weight, fill) in a row or column): the child asks
// for weight of the space left over, and fills it when fill is set. Its parent data is what RowColumnData holds.
public final class ScrollHolder implements Modifier2 {
    public final float weight;
    public final boolean fill;

    public ScrollHolder(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public String toString() {
        return "weight(" + weight + (fill ? ")" : ", fill=false)");
    }
}
