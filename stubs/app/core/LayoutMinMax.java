package app.core;

// Stand-in for Compose's IntrinsicMinMax (the intrinsic asked for) as DispatchingMeasurable's kind 2 reads it.
public enum LayoutMinMax {
    Min,
    Max
}
