package app.core;

// Stand-in for Compose's DefaultFontFamily (FontFamily.Default): the platform's default typeface.
public final class DefaultTypefaceFamily extends FontFamily {
    public static final DefaultTypefaceFamily INSTANCE = new DefaultTypefaceFamily();
}
