package app.core;

// Stand-in for Compose's CompositionLocalMap under the name ContentLayoutFunction types the composer's current
// locals by (ComposeSlot is the map).
public interface CompositionLocals {
    /** LocalDensity (du0.h) under the name the edge scrim reads it by. */
    CompositionLocalKey LocalPixelConverter = du0.h;
    /** LocalLayoutDirection (du0.n) under the name Header reads it by. */
    CompositionLocalKey LOCAL_LAYOUT_DIRECTION = du0.n;
}
