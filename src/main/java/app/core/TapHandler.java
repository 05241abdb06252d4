package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The function a tap gesture calls with the tap position; the kind byte picks what the tap does on
 * the captured target.
 */
public final class TapHandler implements Function1<Object, Object> {
    public final Object captured;
    public final int kind;

    public TapHandler(Object captured, byte kind) {
        this.captured = captured;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object position) {
        // Kind 1 (a tap in a text editor) needs the editor state, not yet in the build.
        throw new IllegalStateException("TapHandler kind " + kind + " has no body");
    }
}
