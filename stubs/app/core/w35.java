package app.core;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Compose's Placeable.PlacementScope under its raw name: j is place(placeable, x, y,
// zIndex). The UI runtime stand-in draws nothing, so placements are only recorded, in order.
public class w35 {
    public final List<Object[]> placements = new ArrayList<>();

    public void j(x35 placeable, int x, int y, float zIndex) {
        placements.add(new Object[] {placeable, x, y, zIndex});
    }

    /** A ruler's value where this placement is (Compose's current(ruler, default)): no node here provides rulers. */
    public float current(wp2 ruler, float defaultValue) {
        return defaultValue;
    }
}
