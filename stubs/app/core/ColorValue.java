package app.core;

// Stand-in for androidx.compose.ui.graphics.Color: a colour packed in a long (sRGB ARGB in the upper 32 bits,
// as Compose packs it), boxed or as static helpers over the packed value.
public class ColorValue {
    /** Read by classes that want ColorValue initialised before their own statics. */
    public static final int VERSION = 1;
    public static final long transparent = 0L;
    public static final long TRANSPARENT = transparent;
    public static final long f = transparent;
    /** Color.Unspecified. */
    public static final long unspecified = 16L;
    public static final long UNSPECIFIED = unspecified;
    /** Color.Unspecified's packed value as the int the inlined text-style colour check reads. */
    public static final int UNSPECIFIED_MODE = (int) unspecified;
    public static final long DEFAULT_VALUE = unspecified;
    public static final long white = pack(0xFFFFFFFF);
    public static final long WHITE = white;
    public static final long White = white;
    public static final long c = white;
    public static final long black = pack(0xFF000000);
    public static final long BLACK = black;
    /** The outline colour of layout bounds, when they are shown (blue). */
    public static final long HIGHLIGHT = pack(0xFF0000FF);
    /** The video player's backdrop behind the picture. */
    public static final long BACKDROP = black;
    public static final long Black = black;
    /** The dark base the app lays scrims and overlays with. */
    public static final long base = black;
    public static final long BASE = base;
    /** The favourite (heart) highlight. */
    public static final long highlight = pack(0xFFFF4D6D);
    /** What icons paint their holes with (a keyhole, a gear's hub): the screens' ground, #0A0A0C. */
    public static final long cutout = pack(0xFF0A0A0C);

    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    /** Packs an ARGB int the way Compose packs sRGB colours. */
    public static long pack(int argb) {
        return ((long) argb) << 32;
    }

    /** The ARGB int of a packed colour. */
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }

    public static float alpha(long color) {
        return (toArgb(color) >>> 24) / 255.0F;
    }

    public static float red(long color) {
        return ((toArgb(color) >> 16) & 0xFF) / 255.0F;
    }

    public static float green(long color) {
        return ((toArgb(color) >> 8) & 0xFF) / 255.0F;
    }

    public static float blue(long color) {
        return (toArgb(color) & 0xFF) / 255.0F;
    }

    /** withAlpha with the colour first, as some files call it. */
    public static long withAlpha(long color, float alpha) {
        return withAlpha(alpha, color);
    }

    /** Color's companion: reading it loads the colour constants. */
    public static final Object Companion = new Object();

    /** The same colour with alpha replaced (Color.copy(alpha = ...)). */
    public static long withAlpha(float alpha, long color) {
        int a = Math.round(Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F);
        return pack((toArgb(color) & 0x00FFFFFF) | (a << 24));
    }

    public static long c(float alpha, long color) {
        return withAlpha(alpha, color);
    }

    /** withAlpha under the name the lyrics layers call (DispatchLambda2 kinds 16 and 20). */
    public static long copyWithAlpha(float alpha, long color) {
        return withAlpha(alpha, color);
    }

    /** The sung characters' glow (white) and the colour an unsung line is dimmed towards (black). */
    public static final long GLOW_COLOR = white;
    public static final long DIM_COLOR = black;

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorValue && ((ColorValue) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return String.format("Color(#%08X)", toArgb(value));
    }

    /** The color of an ARGB value given as a long (0xAARRGGBB). */
    public static long fromArgb(long argb) {
        return pack((int) argb);
    }
    /** The card tint the equaliser page draws at low alpha: white. */
    public static final long defaultColor = white;

    /** Color.Unspecified under the name the empty states' shimmer passes: a background in it draws nothing. */
    public static final long DEFAULT = unspecified;

    /** Color's companion as the colour styles read it before using a packed colour. */
    public static final int COMPANION = 0;

    /** A packed colour as text, e.g. "Color(#FF000000)". */
    public static String describe(long color) {
        return new ColorValue(color).toString();
    }

    /** Black, transparent and white under the names the playlist page reads. */
    public static final long DARK = BLACK;
    public static final long CLEAR = TRANSPARENT;
    public static final long LIGHT = WHITE;

    /** The screens' background (Color2.BACKGROUND), as the now-playing screen paints its backdrop. */
    public static final long DEFAULT_COLOR = Color2.BACKGROUND;
}
