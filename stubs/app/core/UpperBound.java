package app.core;

// Stand-in for the float range a progress bar's value runs over (Compose's 0f..end), by its end.
public final class UpperBound {
    public final float end;

    public UpperBound(float end) {
        this.end = end;
    }
}
