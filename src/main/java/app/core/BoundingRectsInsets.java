/*
 * Specializes the ak7 insets wrapper so bounding-rect queries go straight to the platform
 * WindowInsets held in platformInsets, after the type argument passes through fk7.a; q is left
 * empty.
 */
package app.core;

import app.core.ak7;
import app.core.fk7;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

/**
 * getBoundingRects reports bounding rects only while the inset type is visible, and
 * getBoundingRectsIgnoringVisibility reports them regardless of visibility.
 */
public final class BoundingRectsInsets extends ak7 {
    /**
     * Wraps a live platform WindowInsets; the second constructor instead builds from an existing
     * instance of this class.
     */
    public BoundingRectsInsets(WindowInsetsCompat toInsetsMetadata, WindowInsets windowInsets) {
        super(toInsetsMetadata, windowInsets);
    }

    @Override
    public void q() {
    }

    @Override
    public List<Rect> getBoundingRects(int type) {
        return platformInsets.getBoundingRects(fk7.a(type));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return platformInsets.getBoundingRectsIgnoringVisibility(fk7.a(type));
    }

    public BoundingRectsInsets(WindowInsetsCompat toInsetsMetadata, BoundingRectsInsets other) {
        super(toInsetsMetadata, other);
    }
}
