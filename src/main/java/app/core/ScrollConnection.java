package app.core;

/**
 * Takes part in a scroll: gets the scroll delta and velocity (each a float packed in the low 32
 * bits) with the pointer count, and returns the part it consumed.
 */
public interface ScrollConnection {
    long onScroll(long distanceX, int pointerCount, long velocityX);
}
