package app.core;

// Stand-in for Compose's RowColumnParentData: the weight a child of a row or column asks for (0 = none) and
// whether it must fill the space the weight gives it.
public final class RowColumnData {
    public final float weight;
    public final boolean fill;

    public RowColumnData(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }
}
