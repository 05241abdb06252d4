package app.core;

// Stand-in for Compose's GraphicsLayer: a layer of the given packed size (width in the high, height in
// the low 32 bits). This UI runtime draws nothing, so rendering a layer leaves the canvas as it is.
public class NavigateAction {
    public long packedSize;
    /** Where the layer is drawn, its transform, alpha and colour filter (a lyrics line's layer, DispatchLambda2 kind 16). */
    public long topLeft;
    public final StateTagHandler properties = new StateTagHandler();
    public float alpha = 1.0F;
    public go0 colorFilter;

    /** The shape the layer is clipped to and casts its shadow by (null: its bounds). */
    public ShapeOutline outline;

    public void setOutline(ShapeOutline outline) {
        this.outline = outline;
    }

    public void setTopLeft(long topLeft) {
        this.topLeft = topLeft;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setColorFilter(go0 colorFilter) {
        this.colorFilter = colorFilter;
    }

    /** Draws the layer onto canvas; parent is the layer it is drawn inside, or null. */
    public void render(TrackWriter canvas, NavigateAction parent) {
    }

    /** The draw block last recorded into this layer, with the density and layout direction it was recorded at. */
    public kotlin.jvm.functions.Function1 recorded;
    public PixelConverter recordedDensity;
    public DrawState recordedDirection;

    /** Records block as this layer's content at the given packed size; it is drawn when the layer is rendered. */
    public void record(PixelConverter density, DrawState layoutDirection, long size, kotlin.jvm.functions.Function1 block) {
        this.packedSize = size;
        this.recordedDensity = density;
        this.recordedDirection = layoutDirection;
        this.recorded = block;
    }
}
