package app.core;

// Stand-in for Compose's DrawScope.withTransform epilogue under the name LyricsVerseLayout calls: restores the canvas and size.
public final class DrawStateUtils {
    private DrawStateUtils() {
    }

    public static void restoreCanvas(DrawingContext context, long size) {
        DrawStates.restore(context, size);
    }
}
