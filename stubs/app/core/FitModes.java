package app.core;

// Stand-in for Compose's ContentScale.Fit under the name the playlist page reads.
public final class FitModes {
    public static final ScaleMode FILL = ScaleMode.FIT;

    private FitModes() {
    }
}
