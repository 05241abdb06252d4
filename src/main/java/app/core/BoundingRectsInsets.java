package app.core;

import app.core.ak7;
import app.core.fk7;
import app.core.gk7;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

/**
 * f reports bounding rects only while the inset type is visible, and g reports them regardless of
 * visibility.
 */
public final class BoundingRectsInsets extends ak7 {
    public BoundingRectsInsets(gk7 toInsetsMetadata, WindowInsets windowInsets) {
        super(toInsetsMetadata, windowInsets);
    }

    /**
     * Does nothing for this inset variant.
     */
    @Override
    public void q() {
    }

    @Override
    public List<Rect> f(int type) {
        return c.getBoundingRects(fk7.a(type));
    }

    @Override
    public List<Rect> g(int type) {
        return c.getBoundingRectsIgnoringVisibility(fk7.a(type));
    }

    /**
     * Builds a new instance from the metadata and an existing instance.
     */
    public BoundingRectsInsets(gk7 toInsetsMetadata, BoundingRectsInsets other) {
        super(toInsetsMetadata, other);
    }
}
