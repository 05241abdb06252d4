package app.core;

// Stand-in: the theme in force as FixedValues kind 7 gives it by default, the app's token set.
public final class ThemeProvider {
    public static final ThemeProvider INSTANCE = new ThemeProvider();

    public final TokenSet current = ThemeTokens.INSTANCE;

    private ThemeProvider() {
    }
}
