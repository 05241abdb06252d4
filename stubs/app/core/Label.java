package app.core;

// Stand-in: the app's text element (Text) under the name the now-playing screen calls, Label.Text(...).
public final class Label extends Text {
    private Label() {
    }
}
