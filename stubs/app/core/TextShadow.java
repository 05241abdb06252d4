package app.core;

// Stand-in for Compose's text Shadow: NONE casts none (the text stand-in draws no shadow).
public final class TextShadow {
    public static final TextShadow NONE = new TextShadow();
}
