package app.core;

/** The screen's clipboard, as the Listen Together sheet hands it to its Copy Code action. */
public interface ClipboardWriter {
}
