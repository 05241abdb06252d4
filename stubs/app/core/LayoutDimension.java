package app.core;

// Stand-in for Compose's IntrinsicWidthHeight (the intrinsic asked for) as DispatchingMeasurable's kind 2 reads it.
public enum LayoutDimension {
    Width,
    Height
}
