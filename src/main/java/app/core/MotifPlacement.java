package app.core;

/** A flourish placed at (x, y) at a scale. */
public final class MotifPlacement {
    public final Motif motif;
    public final float x;
    public final float y;
    public final float scale;

    public MotifPlacement(Motif motif, float x, float y, float scale) {
        this.motif = motif;
        this.x = x;
        this.y = y;
        this.scale = scale;
    }
}
