package app.core;

// Stand-in for the app's icon element under the name some files call: a leaf carrying the icon's name and tint.
public final class Icons {
    private Icons() {
    }

    /** icon(type, modifier, size, tint, rotation, composer, changed, defaults). */
    public static void icon(IconType icon, Object modifier, float size, long tint, float rotation, Composer composer, int changed, int defaults) {
        IconViews.icon(icon, modifier instanceof Modifier2 ? (Modifier2) modifier : null, size, tint, rotation, composer, changed, defaults);
    }
}
