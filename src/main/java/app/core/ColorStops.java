package app.core;

import java.util.List;

/**
 * A gradient's colour and stop lists checked before a shader is built (ComposeHelpers.validateColorStops on its
 * own): without stops at least 2 colours are required; with stops both lists must be the same length.
 */
public final class ColorStops {
    private ColorStops() {
    }

    public static void validate(List colors, List colorStops) {
        if (colorStops == null) {
            if (colors.size() < 2) {
                throw new IllegalArgumentException("colors must have length of at least 2 if colorStops is omitted.");
            }
        } else if (colors.size() != colorStops.size()) {
            throw new IllegalArgumentException("colors and colorStops arguments must have equal length.");
        }
    }
}
