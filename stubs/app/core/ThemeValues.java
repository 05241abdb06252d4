package app.core;

// Stand-in for the theme values a composable reads (MaterialTheme's scheme): whether the theme is dark.
public final class ThemeValues {
    public final boolean dark;

    public ThemeValues(boolean dark) {
        this.dark = dark;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ThemeValues && ((ThemeValues) other).dark == this.dark;
    }

    @Override
    public int hashCode() {
        return this.dark ? 1 : 0;
    }
}
