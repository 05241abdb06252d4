package app.core;

// Stand-in: the app's one theme token set, under the name FixedValues touches.
public final class ThemeTokens extends TokenSet {
    public static final ThemeTokens INSTANCE = new ThemeTokens();

    private ThemeTokens() {
    }
}
