package app.core;

/**
 * A combining mark of the stroke font: whether it sits above the letter (raised) or below, its strokes
 * centred near x 0, and the mark character it is keyed by.
 */
public final class AccentGlyph {
    public final boolean raised;
    public final String path;
    public final Character key;

    public AccentGlyph(boolean raised, String path, char key) {
        this.raised = raised;
        this.path = path;
        this.key = key;
    }
}
