package app.core;

/** A content card's colours (Screens.contentCard): its background and its text. */
public final class ContentStyle {
    public final long background;
    public final long textColor;

    public ContentStyle(long background, long textColor) {
        this.background = background;
        this.textColor = textColor;
    }
}
