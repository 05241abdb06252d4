package app.core;

// Stand-in for a gradient's colour stop (Kotlin's Pair<Float, Color>) under the name LyricsRenderer makes: an AccountTarget
// of the stop's position and its colour, as BrushFactory reads stops.
public final class ColorStop extends AccountTarget {
    public ColorStop(float position, ColorValue color) {
        super(position, color);
    }
}
