package app.core;

/** The sizes of a plain colour row (ContentLambda kind 4): its vertical padding and its height, in dp. */
public final class Dimens {
    public static final float rowPadding = 6.0f;
    public static final float rowHeight = 56.0f;

    private Dimens() {
    }
}
