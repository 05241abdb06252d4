package app.core;

// Stand-in for Compose's IntrinsicMinMax (the intrinsic asked for) as DispatchingMeasurable's kind 0 reads it.
public enum IntrinsicMinMax {
    Min,
    Max
}
