package app.core;

/** A corner size given as a fixed length. */
public class AbsoluteCornerSize implements CornerSet.Size {
    public final float size;

    public AbsoluteCornerSize(float size) {
        this.size = size;
    }
}
