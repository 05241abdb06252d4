/*
 * Hands a view group an accessibility delegate taken from the holder, first marking the group
 * important (1) if its setting is still auto (0).
 */
package app.core;

import android.view.ViewGroup;

import java.util.WeakHashMap;

public abstract class AccessibilityUtil {
    public static final int DEFAULT_VALUE;

    public static void applyAccessibilityDelegate(final ViewGroup viewGroup, final AccessibilityDelegateHolder holder) {
        // Only the auto value is changed, so a group explicitly set to yes or no keeps that
        // choice.
        if (viewGroup.getImportantForAccessibility() == 0) {
            viewGroup.setImportantForAccessibility(1);
        }
        viewGroup.setAccessibilityDelegate(holder.delegate);
    }

    static {
        DEFAULT_VALUE = 0;
        new WeakHashMap<>();
    }
}
