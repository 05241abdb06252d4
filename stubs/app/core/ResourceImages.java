package app.core;

// Stand-in for a modifier that draws a named drawable behind its node (the Settings header's art): the runtime
// draws no image, so the modifier is handed on unchanged.
public final class ResourceImages {
    private ResourceImages() {
    }

    public static Modifier2 loadImage(Modifier2 base, String name, float offsetX, float offsetY, float blur,
                                      Composer composer, int changed, int defaults) {
        return base;
    }
}
