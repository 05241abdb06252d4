package app.core;

/**
 * One letter of the stroke font: its advance size (100 is full scale), the angle in degrees its last
 * stroke leaves at, and its strokes in the path syntax PathParser reads. Keyed by the letter.
 */
public final class StrokeGlyph {
    public final char letter;
    public final int size;
    public final int angle;
    public final String path;
    public final Character key;

    public StrokeGlyph(char letter, int size, int angle, String path) {
        this.letter = letter;
        this.size = size;
        this.angle = angle;
        this.path = path;
        this.key = letter;
    }
}
