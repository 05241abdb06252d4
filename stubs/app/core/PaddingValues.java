package app.core;

// Stand-in for Compose's PaddingValues: the padding (dp) a lazy list keeps around its content; the
// text runner lays out no pixels, so it is only carried on the list's modifier chain.
public class PaddingValues implements nx4 {
    public final float start;
    public final float top;
    public final float end;
    public final float bottom;

    public PaddingValues(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
