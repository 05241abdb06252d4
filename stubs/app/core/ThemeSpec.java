package app.core;

// Stand-in for the theme values the Discover page reads (MaterialTheme's scheme) under the name SearchScreenContent holds them by: whether the theme is dark.
public class ThemeSpec {
    public final boolean dark;

    public ThemeSpec(boolean dark) {
        this.dark = dark;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ThemeSpec && ((ThemeSpec) other).dark == this.dark;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(dark);
    }
}
