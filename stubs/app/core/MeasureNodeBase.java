package app.core;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Compose's LookaheadDelegate: a layout step's measure in the lookahead pass, the scope its node's measure
// policy measures in. It records its constraints and result (its size is the result's) and caches alignment line
// positions; a measured layout's placement places nothing here.
public abstract class MeasureNodeBase extends PlaceableItem implements MeasureScope {
    public final LayerNode node;
    public final AlignmentCache alignmentCache = new AlignmentCache();
    public long constraints;
    public LayoutHost result;

    protected MeasureNodeBase(LayerNode node) {
        this.node = node;
    }

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract PlaceableItem measure(long constraints);

    public abstract void onDetach();

    public abstract int measureAndPlace(AlignmentLine line);

    /** Compose's setMeasurementConstraints. */
    public final void remeasure(long constraints) {
        this.constraints = constraints;
    }

    /** Compose's measureResult setter: the result is kept and gives the measured size. */
    public final void placeResult(LayoutHost result) {
        this.result = result;
        this.width = result.getWidth();
        this.height = result.getHeight();
    }

    @Override
    public LayoutHost layout(int width, int height, Map alignmentLines, Object placementBlock) {
        Map lines = alignmentLines != null ? alignmentLines : new HashMap();
        return new LayoutHost() {
            @Override
            public int getWidth() {
                return width;
            }

            @Override
            public int getHeight() {
                return height;
            }

            @Override
            public Map getAlignmentLines() {
                return lines;
            }

            /** Places the children: nothing is placed by this runtime. */
            @Override
            public void measure() {
            }
        };
    }

    @Override
    public float density() {
        return node instanceof PixelConverter ? ((PixelConverter) node).density() : 1.0F;
    }

    @Override
    public float fontScale() {
        return node instanceof PixelConverter ? ((PixelConverter) node).fontScale() : 1.0F;
    }

    @Override
    public DrawState getLayoutDirection() {
        return node.layoutNode != null ? node.layoutNode.layoutDirection : DrawState.Ltr;
    }

    @Override
    public boolean isRtl() {
        return getLayoutDirection() == DrawState.Rtl;
    }
}
