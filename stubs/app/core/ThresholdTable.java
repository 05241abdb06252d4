package app.core;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Compose's VisibilityThresholdMap: the distance below which an animated value of each kind counts as arrived.
public final class ThresholdTable {
    public static final Map VALUES = new HashMap();

    static {
        VALUES.put("Int", 1);
        VALUES.put("IntOffset", 4294967297L);
        VALUES.put("Float", 0.01F);
    }

    private ThresholdTable() {
    }
}
