package app.core;

// Stand-in for Coil's AsyncImage under the name the playlist page calls (EffectHelpers.asyncImage).
public final class FieldBox {
    private FieldBox() {
    }

    public static void show(String url, int size, Modifier2 modifier, ColorMatrixFilter filter, Object placeholder, boolean crossfade,
                            int alpha, ScaleMode scale, java.util.List fallbacks, Object composer, int changed, int defaults) {
        EffectHelpers.asyncImage(url, size, modifier, filter, placeholder, crossfade, alpha, scale, fallbacks, composer, changed, defaults);
    }
}
