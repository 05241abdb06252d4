package app.core;

/** A scale of text sizes a typography is derived from (TypeScales names the standard one). */
public final class TypeScale {
    /** The display style BootScreen sizes its "Listen" title from. */
    public static final TextStyle3 display = TextStyles.DISPLAY_LARGE;
}
