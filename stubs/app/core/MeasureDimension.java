package app.core;

// Stand-in for Compose's IntrinsicWidthHeight (the intrinsic asked for) as DispatchingMeasurable's kind 1 reads it.
public enum MeasureDimension {
    Width,
    Height
}
