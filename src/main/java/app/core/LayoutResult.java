package app.core;

import java.util.List;

/** The flourishes laid out in a gap (MotifPlacements) and where the pen ends up. */
public final class LayoutResult implements Page {
    public final List placements;
    public final float nextX;
    public final float nextY;

    public LayoutResult(List placements, float nextX, float nextY) {
        this.placements = placements;
        this.nextX = nextX;
        this.nextY = nextY;
    }
}
