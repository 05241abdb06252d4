package app.core;

import java.util.EnumMap;
import java.util.Map;

/** Stored path data (SVG, in a 256-unit box) of the icons that have it; the build holds none, so every icon is drawn by IconPainter's cases. */
public final class IconColors {
    public static final Map<IconType, String> byIcon = new EnumMap<>(IconType.class);

    private IconColors() {
    }
}
