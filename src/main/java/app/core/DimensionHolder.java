package app.core;

/** A length in dp that a node turns into pixels at its own density (DispatchThunk kind 0). */
public final class DimensionHolder {
    public final float dimension;

    public DimensionHolder(float dimension) {
        this.dimension = dimension;
    }
}
