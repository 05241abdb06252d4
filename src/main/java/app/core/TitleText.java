package app.core;

/** The title a playlist page is opened with, shown until its playlist is read (ReaderSection's HeadTitleBlock). */
public final class TitleText {
    public final String text;

    public TitleText(String text) {
        this.text = text;
    }
}
