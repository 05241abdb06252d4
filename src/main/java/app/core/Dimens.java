package app.core;

/** The sizes of a plain colour row (ContentLambda kind 4): its vertical padding and its height, in dp. */
public final class Dimens {
    public static final float rowPadding = 6.0f;
    public static final float rowHeight = 56.0f;
    /** The small corner radius Header's progress reveal rounds its clip by (BorderColors.b's 12 dp). */
    public static final float SMALL = 12.0f;

    private Dimens() {
    }
}
