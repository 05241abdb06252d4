package app.core;

// Stand-in for Compose's TextDecoration: NONE draws no line (the text stand-in draws no decoration).
public final class TextDecor {
    public static final TextDecor NONE = new TextDecor();
}
