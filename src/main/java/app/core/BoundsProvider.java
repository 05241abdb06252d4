package app.core;

/** Finds the bounds of a named element ("pill", "pill:art") relative to a layout, or null when it has none. */
public interface BoundsProvider {
    Point2 lookup(String key, LayoutTable table);
}
