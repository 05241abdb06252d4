package app.core;

// Stand-in for the end of Compose's withTransform: restores the canvas and puts the saved size back.
public final class DrawStates {
    private DrawStates() {
    }

    public static void restore(DrawingContext context, long size) {
        context.getCanvas().restore();
        context.size = size;
    }
}
