package app.core;

// Stand-in for Compose's KeyMapping: the text field's key handler maps the keys itself, so it holds nothing.
public final class KeyBindings {
}
