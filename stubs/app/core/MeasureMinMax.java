package app.core;

// Stand-in for Compose's IntrinsicMinMax (the intrinsic asked for) as DispatchingMeasurable's kind 1 reads it.
public enum MeasureMinMax {
    Min,
    Max
}
