package app.core;

// Stand-in for androidx.compose.ui.layout.ContentScale under the name EffectPainter uses: how an image is scaled
// into its box (kept on the image leaf; the UI runtime stand-in draws no pixels).
public final class ScaleMode implements IoMode {
    public static final ScaleMode CROP = new ScaleMode("Crop");
    public static final ScaleMode FIT = new ScaleMode("Fit");

    public final String name;

    private ScaleMode(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
