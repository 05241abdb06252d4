package app.core;

/** A small dot, size dp across at the given alpha, that pulses (the pulse is pixels only). */
public final class PulseDot {
    private PulseDot() {
    }

    public static void draw(Modifier2 modifier, float size, float alpha, Object composer, int changed, int defaults) {
        BoxLayouts.box(Padding.size(Modifier2.orEmpty(modifier), size).then(new Modifier2.Layout("pulseDot", alpha)), composer, 0);
    }
}
