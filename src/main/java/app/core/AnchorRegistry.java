package app.core;

import java.util.HashMap;

/** Named anchors: each AnchorElement's node puts the coordinates it was placed at in map under its key. */
public final class AnchorRegistry {
    public final HashMap<Object, Object> map = new HashMap<>();
}
