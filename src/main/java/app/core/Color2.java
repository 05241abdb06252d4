package app.core;

/**
 * The app's theme colours (packed ARGB, as ColorValue makes them). The screens are dark glass, so
 * primary text is white and secondary text is white at 60%.
 */
public final class Color2 {
    public static final long PRIMARY_TEXT = ColorValue.fromArgb(0xFFFFFFFFL);
    public static final long SECONDARY_TEXT = ColorValue.withAlpha(0.6F, PRIMARY_TEXT);

    private Color2() {
    }

    /** The screens' background: #0A0A0C, as the sign-in screen's frame, WebView and page theme also paint it. */
    public static final long BACKGROUND = ColorValue.pack(0xFF0A0A0C);
    /** A sliding page's own ground, painted behind its content: the screens' background. */
    public static final long fill = BACKGROUND;
    /** Hint text (an empty field's placeholder), dimmer than secondary text: white at 38%. */
    public static final long HINT_TEXT = ColorValue.withAlpha(0.38F, PRIMARY_TEXT);

    /** No colour given: the text takes its style's colour. */
    public static final long DEFAULT = ColorValue.unspecified;
    public static final long UNSET = DEFAULT;

    /** The background and text colours under the names the lyrics page reads. */
    public static final long background = BACKGROUND;
    public static final long primaryText = PRIMARY_TEXT;
    /** The primary text colour, under the name the progress line (DispatchFunction4's kind 8) tints its track by. */
    public static final long baseColor = PRIMARY_TEXT;
    public static final long secondaryText = SECONDARY_TEXT;
    /** The primary text colour under the name a small label reads (SwitchedFunction kind 3). */
    public static final long color = PRIMARY_TEXT;

    /** Tertiary text (durations, minor counts): white at 38%, as HINT_TEXT. */
    public static final long tertiaryText = HINT_TEXT;
    /** Accent (the current track's title, the play mark): white, the accent colour the sign-in screen reads (PRIMARY_TEXT). */
    public static final long accent = PRIMARY_TEXT;
    /** The strong text of a section title (UiBlock's "AI Smart Picks"): the primary text colour. */
    public static final long STRONG = PRIMARY_TEXT;
    /** Card surface: #3A3A3D, the value ItemCard.surfaceColor holds for cards. */
    public static final long surface = ColorValue.pack(0xFF3A3A3D);

    /** The artwork box's colour before its image shows (EffectPainter): the card surface. */
    public static final long LAYER_BACKGROUND = surface;
    /** The ground under EffectPainter's shader canvas: black, as the shaders draw light on black. */
    public static final long CANVAS_BACKGROUND = ColorValue.pack(0xFF000000);
    /** Dark hairlines (a sheet's top rule, drawn at 16%): black. */
    public static final long DARK = CANVAS_BACKGROUND;
    /** The settings sections' hairlines: white at 12%, as the sign-in screen's card borders. */
    public static final long divider = ColorValue.withAlpha(0.12F, PRIMARY_TEXT);
    /** The settings rows' colours: titles on the surface, muted details. */
    public static final long onSurface = PRIMARY_TEXT;
    public static final long muted = SECONDARY_TEXT;
    /** The equaliser page's names: muted details, the selected band, the header card, the curve labels. */
    public static final long mutedColor = muted;
    public static final long primaryColor = PRIMARY_TEXT;
    public static final long accentColor = BACKGROUND;
    public static final long surfaceColor = surface;
    public static final long ON_SURFACE = PRIMARY_TEXT;
    public static final long SECONDARY = SECONDARY_TEXT;
    /** The muted tint of a row's trailing arrow, under the name the sections read. */
    public static final long DURATION = SECONDARY_TEXT;
    // A control's outline while pressed, and at rest.
    public static final long active = PRIMARY_TEXT;
    public static final long inactive = HINT_TEXT;
    /** The search results' muted subtitle (HomeScreenKt's name): the muted details colour. */
    public static final long MUTED = muted;
}
