package app.core;

/** The bounds a morph has reached at a progress on its way to the given bounds (DispatchLambda2 kind 17 moves a layer along it). */
public interface BoundsInterpolator {
    Point2 interpolate(float progress, Point2 target);
}
