package app.core;

/** A corner size given as a percent of the shape's smaller side. */
public final class RelativeCornerSize implements CornerSet.Size {
    public final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }
}
