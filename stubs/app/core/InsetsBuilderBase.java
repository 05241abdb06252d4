package app.core;

import android.graphics.Rect;

import java.util.List;

// Stand-in for androidx.core.view.WindowInsetsCompat.BuilderImpl: builds insets from set per-type insets
// (insetsByType, indexed by the type's bit: 0 status bars, 1 navigation bars, 4 system gestures, 5 mandatory
// system gestures, 6 tappable element) and bounding rects. The setters are the platform builder's to fill.
public class InsetsBuilderBase {
    public final WindowInsetsCompat insets;
    public EdgeInsets[] insetsByType;
    public List<Rect>[] boundingRects;
    public List<Rect>[] boundingRectsIgnoringVisibility;

    public InsetsBuilderBase() {
        this(new WindowInsetsCompat((android.view.WindowInsets) null));
    }

    public InsetsBuilderBase(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public void setSystemWindowInsets(EdgeInsets insets) {
    }

    public void setSystemGestureInsets(EdgeInsets insets) {
    }

    public void setStableInsets(EdgeInsets insets) {
    }

    public void setMandatoryGestureInsets(EdgeInsets insets) {
    }

    public void setTappableElementInsets(EdgeInsets insets) {
    }

    /** Hands the per-type insets set so far to the setters: status and navigation bars together as the system window. */
    public void applyInsetTypes() {
        EdgeInsets[] byType = insetsByType;
        if (byType == null) {
            return;
        }
        EdgeInsets statusBars = byType[0] != null ? byType[0] : EdgeInsets.EMPTY;
        EdgeInsets navigationBars = byType[1] != null ? byType[1] : EdgeInsets.EMPTY;
        setSystemWindowInsets(EdgeInsets.union(statusBars, navigationBars));
        if (byType[4] != null) {
            setSystemGestureInsets(byType[4]);
        }
        if (byType[5] != null) {
            setMandatoryGestureInsets(byType[5]);
        }
        if (byType[6] != null) {
            setTappableElementInsets(byType[6]);
        }
    }

    public WindowInsetsCompat build() {
        applyInsetTypes();
        return insets;
    }
}
