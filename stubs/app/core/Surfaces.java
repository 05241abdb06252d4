package app.core;

// Stand-in for Compose's Box(modifier) with no content, under the name the empty states call: a leaf node that
// takes the room and draws what its modifier gives it.
public final class Surfaces {
    private Surfaces() {
    }

    public static void drawSurface(Modifier2 modifier, Composer composer, int changed) {
        MathUtils.spacer(composer, modifier);
    }
}
