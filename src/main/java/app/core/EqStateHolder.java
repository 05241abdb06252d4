package app.core;

/** The equaliser curve as CurveSection shows it: the response CurveAnimationEffect last moved it to (96 points, dB). */
public final class EqStateHolder {
    public final SettableValue shown = StateFactory.mutableStateOf(new float[96]);
}
