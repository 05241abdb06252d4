package app.core;

// Written from DrawFunction, its restart block: a composable Box of the given width and height (dp) on its modifier.
public final class BoxContent {
    private BoxContent() {
    }

    /** Box(modifier.size(width, height)); bit 1 of defaults leaves the modifier at Modifier. */
    public static void draw(Modifier2 modifier, float width, float height, Object composer, int changed, int defaults) {
        Modifier2 base = (defaults & 1) != 0 ? null : modifier;
        BoxLayouts.box(Padding.size(Modifier2.orEmpty(base), width, height), composer, 0);
    }
}
