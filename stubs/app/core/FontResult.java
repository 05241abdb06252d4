package app.core;

// Stand-in for Compose's TypefaceResult: a resolved typeface, ready now (FontSuccess) or still loading (its value so far).
public interface FontResult {
    Object getValue();
}
