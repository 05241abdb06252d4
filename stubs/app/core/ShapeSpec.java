package app.core;

// Stand-in for Compose's Shape under the name the player's screens hand an outline on with (PlayerControls, the shadow element, a layer's shape).
public interface ShapeSpec extends ShapeState {
    /** The outline for a packed size (width and height floats): its whole rectangle (SwitchTask kind 19). */
    default OutlineInfo createOutline(long size, Object layoutDirection, DensitySpec density) {
        return new OutlineInfo(new Bounds(0f, 0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
    }

    /** Shape.createOutline as ShadowPainter calls it: an OutlineFactory's own outline, else the whole rectangle. */
    default ShapeOutline outlineFor(long size, PixelConverter density, DrawState layoutDirection) {
        if (this instanceof OutlineFactory) {
            return ((OutlineFactory) this).createOutline(size, density, layoutDirection);
        }
        return new RectOutline(new PxRect(0f, 0f, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size)));
    }
}
