package app.core;

/** A point value held by ranges and gradient specs; callers use only the type and EMPTY. */
public final class Point2 {
    /** The value a state holds before any point is set. */
    public static final Point2 EMPTY = new Point2();
}
