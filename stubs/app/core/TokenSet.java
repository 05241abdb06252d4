package app.core;

// Stand-in for the theme's token set as FixedValues sees it (kind 7 touches ThemeTokens, one such set, before it
// reads the theme in force).
public class TokenSet {
}
