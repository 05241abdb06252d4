package app.core;

// Stand-in for Compose's LayoutWeightElement (Modifier.weight(weight, fill)) under the name HomeScreenKt builds its
// result rows' text column with: a WeightModifier.
public final class GalleryModifier extends WeightModifier {
    public GalleryModifier(float weight, boolean fill) {
        super(weight, fill);
    }
}
