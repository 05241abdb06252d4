package app.core;

// Stand-in for Compose's GraphicsLayer: a layer of the given packed size (width in the high, height in
// the low 32 bits). This UI runtime draws nothing, so rendering a layer leaves the canvas as it is.
public class NavigateAction {
    public long packedSize;

    /** Draws the layer onto canvas; parent is the layer it is drawn inside, or null. */
    public void render(TrackWriter canvas, NavigateAction parent) {
    }
}
