package app.core;

// Stand-in for the app's media views: a remote image (an image leaf carrying its url and requested size, not
// loaded) and a track title (the title text, with the explicit mark kept beside it).
public final class MediaViews {
    private MediaViews() {
    }

    public static void remoteImage(String url, int size, Modifier2 modifier, Object a, Object b, boolean c, int d, Object e, Object f,
                                   Object composer, int changed, int defaults) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("image", url, size)));
    }

    /**
     * title(text, explicit, style, modifier, color, markColor, maxLines, textAlign, playing, composer, changed, defaults):
     * defaults bit 64 gives one line, bit 128 no alignment. A null text shows as empty.
     */
    public static void title(String title, boolean explicit, Object style, Modifier2 modifier, long color, long markColor, int maxLines,
                             Object textAlign, boolean playing, Object composer, int changed, int defaults) {
        Modifier2 base = Modifier2.orEmpty(modifier);
        if (explicit) {
            base = base.then(new Modifier2.Layout("explicit", markColor));
        }
        Text.text(title == null ? "" : title, style, base, color, (defaults & 128) != 0 ? null : textAlign,
                (defaults & 64) != 0 ? 1 : maxLines, (Composer) composer, 0, 0);
    }
}
