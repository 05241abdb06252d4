/*
 * Exposes the platform display cutout through the compat insets types. Consuming the cutout builds
 * a fresh compat wrapper around the platform's consumed insets, and each read of the cutout wraps
 * it anew. Equality also checks the inherited root-view insets and system UI visibility.
 */
package app.core;

import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.util.Objects;

public class DisplayCutoutInsets extends BaseWindowInsets {
    public DisplayCutoutInsets(WindowInsetsCompat childInsets, DisplayCutoutInsets source) {
        super(childInsets, source);
    }

    public DisplayCutoutInsets(WindowInsetsCompat childInsets, WindowInsets schedule) {
        super(childInsets, schedule);
    }

    @Override
    public WindowInsetsCompat consumeCutout() {
        return WindowInsetsCompat.toWindowInsetsCompat(platformInsets.consumeDisplayCutout(), null);
    }

    @Override
    public DisplayCutoutCompat getDisplayCutout() {
        DisplayCutout node = platformInsets.getDisplayCutout();
        // Returns null rather than an empty wrapper when the screen reports no cutout, so callers
        // must null-check the result.
        if (node == null) {
            return null;
        }
        return new DisplayCutoutCompat(node);
    }

    @Override
    public boolean equals(Object provider) {
        if (this == provider) {
            return true;
        }
        if (!(provider instanceof DisplayCutoutInsets)) {
            return false;
        }
        DisplayCutoutInsets that = (DisplayCutoutInsets) provider;
        return Objects.equals(platformInsets, that.platformInsets)
                && Objects.equals(rootViewVisibleInsets, that.rootViewVisibleInsets)
                && WindowInsetsState.visibilityEquals(systemUiVisibility, that.systemUiVisibility);
    }

    @Override
    public int hashCode() {
        // Hashing only the platform insets stays consistent with equals, because any two equal
        // instances already share equal platform insets.
        return platformInsets.hashCode();
    }
}
