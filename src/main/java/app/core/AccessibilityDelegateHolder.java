package app.core;

import android.view.View;

/** Holds the platform accessibility delegate to install on a view. */
public final class AccessibilityDelegateHolder {
    public final View.AccessibilityDelegate delegate;

    public AccessibilityDelegateHolder(View.AccessibilityDelegate delegate) {
        this.delegate = delegate;
    }
}
