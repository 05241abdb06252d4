package app.core;

// Stand-in for InterpolatedCurve's empty Kotlin companion object.
public final class CurveCompanion {
}
