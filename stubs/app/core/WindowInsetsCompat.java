package app.core;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

// Stand-in for androidx.core.view.WindowInsetsCompat: a window's platform insets, read and consumed through the
// implementation for the running API level (impl): BoundingRectsInsets from API 34, WindowInsetsWrapper from 30,
// WindowInsetsCompat2 from 29, DisplayCutoutInsets below; with no platform insets, the plain CompatInsetsImpl.
public class WindowInsetsCompat {
    public final CompatInsetsImpl impl;

    public WindowInsetsCompat(WindowInsets insets) {
        if (insets == null) {
            impl = new CompatInsetsImpl(this);
        } else if (Build.VERSION.SDK_INT >= 34) {
            impl = new BoundingRectsInsets(this, insets);
        } else if (Build.VERSION.SDK_INT >= 30) {
            impl = new WindowInsetsWrapper(this, insets);
        } else if (Build.VERSION.SDK_INT >= 29) {
            impl = new WindowInsetsCompat2(this, insets);
        } else {
            impl = new DisplayCutoutInsets(this, insets);
        }
    }

    /** The platform insets these wrap, or null when there are none. */
    public WindowInsets toWindowInsets() {
        return impl instanceof BaseWindowInsets ? ((BaseWindowInsets) impl).platformInsets : null;
    }

    /** Wraps platform insets; with an attached view, the root window's insets are kept beside them. */
    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        WindowInsetsCompat compat = new WindowInsetsCompat(insets);
        if (view != null && view.isAttachedToWindow() && view.getRootWindowInsets() != null) {
            compat.impl.setRootInsets(new WindowInsetsCompat(view.getRootWindowInsets()));
        }
        return compat;
    }
}
