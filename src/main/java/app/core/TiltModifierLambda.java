/*
 * A graphics-layer block. Each time it runs, it reads the swipe offset and both tilt states and
 * copies their current values onto the layer it is given.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Kind 9: the artwork card's layer: moved sideways by the swipe offset and turned by the two tilt angles
 *.
 */
public final class TiltModifierLambda implements Function1<Object, Object> {
    /**
     * This is the animated sideways offset, read through getValue and applied as translation X.
     */
    public final Animatable2 swipeOffset;
    public final Callback onClick;
    public final Callback onLongPress;
    /**
     * tiltY sets rotation about the Y axis, and tiltX sets rotation about the X axis.
     */
    public final FloatState tiltY;
    public final FloatState tiltX;
    public final byte kind;

    public TiltModifierLambda(Animatable2 swipeOffset, Callback onClick, Callback onLongPress, FloatState tiltY, FloatState tiltX, byte kind) {
        this.swipeOffset = swipeOffset;
        this.onClick = onClick;
        this.onLongPress = onLongPress;
        this.tiltY = tiltY;
        this.tiltX = tiltX;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        Animatable3 scope = (Animatable3) layer;
        scope.setTranslationX(swipeOffset.getValue());
        // The tilt states hold boxed numbers, so each value is cast to Number before its float
        // value is taken.
        scope.setRotationX(((Number) tiltX.getValue()).floatValue());
        scope.setRotationY(((Number) tiltY.getValue()).floatValue());
        return UnitValue.INSTANCE;
    }
}
