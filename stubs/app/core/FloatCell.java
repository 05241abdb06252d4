package app.core;

// Stand-in for androidx.compose.runtime's MutableFloatState under the name EffectPainter declares it with.
public final class FloatCell extends AnimatedFloat {
    public FloatCell(float initial) {
        super(initial);
    }
}
