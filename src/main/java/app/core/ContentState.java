package app.core;

/** What a content card (Screens.contentCard) shows: its title and a line of text (null for none). */
public final class ContentState {
    public final String title;
    public final String text;

    public ContentState(String title, String text) {
        this.title = title;
        this.text = text;
    }
}
