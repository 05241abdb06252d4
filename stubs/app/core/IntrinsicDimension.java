package app.core;

// Stand-in for Compose's IntrinsicWidthHeight (the intrinsic asked for) as DispatchingMeasurable's kind 0 reads it.
public enum IntrinsicDimension {
    Width,
    Height
}
