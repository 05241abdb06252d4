package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose pieces the player files call under this name: Modifier.clip(shape), WindowInsets'
// asPaddingValues, the indeterminate CircularProgressIndicator (a leaf marked as a progress spinner) and
// Canvas(modifier, onDraw) (a node holding its draw block; nothing draws here); D50 is the CIE D50 white point.
public final class Drawing {
    /** The CIE D50 white point (Compose's Illuminant.D50). */
    public static final WhitePoint D50 = new WhitePoint(0.34567F, 0.35850F);

    private Drawing() {
    }

    public static Modifier2 clip(Modifier2 base, Object shape) {
        return Modifiers.clip(base, shape);
    }

    public static PaddingValues asPaddingValues(Object insets, Composer composer) {
        return insets instanceof PaddingValues ? (PaddingValues) insets : new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public static void spinner(Modifier2 modifier, int mask, float size, long color, Object trackColor, Composer composer,
                               int changed, int defaults) {
        Text.emit((ComposerImpl) composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("progressSpinner", size, color))
                .then(new Modifier2.Description("Loading")));
    }

    public static void Canvas(Modifier2 modifier, Function1 onDraw, Composer composer, int changed) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("canvas", onDraw)));
    }

    /** rememberAsyncImagePainter(url) at a size: remembered while the address stays the same. */
    public static ImageState rememberImage(int size, Composer composer, String url) {
        ComposerImpl c = (ComposerImpl) composer;
        boolean changed = c.changed(url);
        Object remembered = c.rememberedValue();
        if (changed || remembered == EmptyValues.EMPTY) {
            remembered = new ImageState(url, size);
            c.updateRememberedValue(remembered);
        }
        return (ImageState) remembered;
    }
}
