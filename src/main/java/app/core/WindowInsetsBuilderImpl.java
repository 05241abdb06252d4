/*
 * Builds a WindowInsetsCompat through the platform WindowInsets.Builder. Each setter converts an
 * EdgeInsets with toInsets and passes it to the matching platform setter. build turns the platform
 * result back into a compat object, then copies the per-type overrides and bounding rects kept in
 * InsetsBuilderBase onto its impl.
 */
package app.core;

public class WindowInsetsBuilderImpl extends InsetsBuilderBase {
    public final android.view.WindowInsets.Builder platformBuilder;

    public WindowInsetsBuilderImpl(WindowInsetsCompat windowInsetsCompat) {
        super(windowInsetsCompat);
        final android.view.WindowInsets windowInsets = windowInsetsCompat.toWindowInsets();
        // Starts from the existing platform insets when the compat object can produce them;
        // otherwise the builder starts empty.
        platformBuilder  =  windowInsets != null ? new android.view.WindowInsets.Builder(windowInsets) : new android.view.WindowInsets.Builder();
    }

    public WindowInsetsBuilderImpl() {
        platformBuilder = new android.view.WindowInsets.Builder();
    }

    @Override
    public void setSystemWindowInsets(EdgeInsets insets) {
        platformBuilder.setSystemWindowInsets(insets.toInsets());
    }

    @Override
    public void setSystemGestureInsets(EdgeInsets edgeInsets) {
        platformBuilder.setSystemGestureInsets(edgeInsets.toInsets());
    }

    @Override
    public void setStableInsets(EdgeInsets stableInsets) {
        platformBuilder.setStableInsets(stableInsets.toInsets());
    }

    @Override
    public void setMandatoryGestureInsets(EdgeInsets mandatoryInsets) {
        // The compat name maps to the platform method setMandatorySystemGestureInsets.
        platformBuilder.setMandatorySystemGestureInsets(mandatoryInsets.toInsets());
    }

    @Override
    public void setTappableElementInsets(EdgeInsets insets) {
        platformBuilder.setTappableElementInsets(insets.toInsets());
    }

    @Override
    public WindowInsetsCompat build() {
        // This runs first, before the platform builder's snapshot is taken.
        applyInsetTypes();
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(this.platformBuilder.build(), null);
        EdgeInsets[] insetsByType = this.insetsByType;
        CompatInsetsImpl impl = compat.impl;
        impl.setOverriddenInsets(insetsByType);
        // Root insets are cleared on the new compat object, and the bounding rects come from the
        // base-class fields.
        impl.setRootInsets(null);
        impl.setBoundingRects(boundingRects);
        impl.setBoundingRectsIgnoringVisibility(boundingRectsIgnoringVisibility);
        return compat;
    }

}
