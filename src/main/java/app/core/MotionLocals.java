package app.core;

/**
 * Whether the device asks for reduced motion (its animator duration scale is 0): MainActivity reads
 * the setting and the root content provides it to the screens, which then skip their animations.
 */
public final class MotionLocals {
    public static final CompositionLocalKey reduceMotion = new CompositionLocalKey(() -> Boolean.FALSE);
    /** The same key under the name some screens read it by. */
    public static final CompositionLocalKey LocalReduceMotion = reduceMotion;

    private MotionLocals() {
    }
}
