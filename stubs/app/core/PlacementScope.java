package app.core;

// Stand-in for androidx.compose.ui.layout.Placeable (a measured child, under the name the files use): its
// size and the position, z-index and layer block its parent last placed it at. Pixels are not drawn.
public class PlacementScope {
    public int width;
    public int height;
    public int index;
    public boolean clipEnabled;
    /** Packed (x, y) offset between where the parent places the child and where it lands. */
    public long layerParams;
    public long placedAt;
    public float zIndex;
    public ComposeFunction layerBlock;
    public boolean placed;

    /** Measures the child now if its measurement is still pending (nothing pending here). */
    public void measureNow() {
    }

    /** Places the child at the packed (x, y) position. */
    public void drawAt(long position, float zIndex, ComposeFunction layerBlock) {
        this.placedAt = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
        this.placed = true;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }
}
