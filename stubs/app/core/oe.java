package app.core;

// Stand-in under an obfuscated name for the measure policies of Compose's leaf nodes some files emit: e is a
// text node's, g an image's; with no children both measure as a childless box does (to the least room given).
public final class oe {
    public static final MeasurePolicy e = BoxLayouts.measurePolicy(Alignments.e, false);
    public static final MeasurePolicy g = e;

    private oe() {
    }
}
