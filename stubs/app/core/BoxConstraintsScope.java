package app.core;

// Stand-in for Compose's BoxWithConstraintsScope as the video player reads it: the largest width and height (dp) the box may take,
// and the box's constraints (px, packed as Constraints packs them); as a box scope (p80) it aligns its children.
public abstract class BoxConstraintsScope implements p80 {
    public long constraints;

    public abstract float getMaxWidthDp();

    public abstract float getMaxHeightDp();

    @Override
    public float b() {
        return getMaxHeightDp();
    }
}
