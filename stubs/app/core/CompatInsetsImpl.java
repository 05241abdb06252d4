package app.core;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

// Stand-in for androidx.core.view.WindowInsetsCompat.Impl: what insets without platform insets behind them
// report (nothing), and what a builder writes onto built insets (overridden per-type insets, root insets,
// bounding rects). The platform-backed variants (BaseWindowInsets and the classes over it) override it.
public class CompatInsetsImpl {
    public final WindowInsetsCompat host;
    public EdgeInsets[] overriddenInsets;
    public WindowInsetsCompat rootInsets;
    public List<Rect>[] boundingRects;
    public List<Rect>[] boundingRectsIgnoringVisibility;

    public CompatInsetsImpl(WindowInsetsCompat host) {
        this.host = host;
    }

    public void setOverriddenInsets(EdgeInsets[] insetsByType) {
        this.overriddenInsets = insetsByType;
    }

    public void setRootInsets(WindowInsetsCompat rootInsets) {
        this.rootInsets = rootInsets;
    }

    public void setBoundingRects(List<Rect>[] boundingRects) {
        this.boundingRects = boundingRects;
    }

    public void setBoundingRectsIgnoringVisibility(List<Rect>[] boundingRects) {
        this.boundingRectsIgnoringVisibility = boundingRects;
    }

    public WindowInsetsCompat consumeCutout() {
        return host;
    }

    public DisplayCutoutCompat getDisplayCutout() {
        return null;
    }

    public WindowInsetsCompat inset(int left, int top, int right, int bottom) {
        return host;
    }

    public EdgeInsets systemWindowInsets() {
        return EdgeInsets.EMPTY;
    }

    public EdgeInsets systemGestureInsets() {
        return systemWindowInsets();
    }

    public EdgeInsets mandatorySystemGestureInsets() {
        return systemWindowInsets();
    }

    public EdgeInsets tappableElementInsets() {
        return systemWindowInsets();
    }

    /** Copies window state the platform does not carry; the platform-backed variants have none to copy. */
    public void q() {
    }

    /** The bounding rects of the given inset types while they show. */
    public List<Rect> getBoundingRects(int type) {
        return Collections.emptyList();
    }

    /** The bounding rects of the given inset types, shown or not. */
    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        return Collections.emptyList();
    }
}
