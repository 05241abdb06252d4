package app.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

// Stand-in for Compose's AbstractComposeView under its raw name: a view group that hosts composable content (a, its
// Content); its layout and measure hand on to h and i (internalOnLayout, internalOnMeasure). Nothing composes it here.
public abstract class a0 extends ViewGroup {
    public a0(Context context) {
        super(context);
    }

    public abstract void a(int changed, at0 composer);

    /** Whether the composition is made when the view is attached to a window. */
    public boolean getShouldCreateCompositionOnAttachedToWindow() {
        return true;
    }

    public abstract void h(boolean changed, int left, int top, int right, int bottom);

    /** Measures the view; with no child to measure, the view's default size. */
    public void i(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        h(changed, left, top, right, bottom);
    }

    @Override
    protected final void onMeasure(int widthSpec, int heightSpec) {
        i(widthSpec, heightSpec);
    }
}
