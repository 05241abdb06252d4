package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's text field transform to the root (kind 12: a layout's 4x4 matrix, column-major, moved by
// the layout's position in the root).
public final class CoordinateTransform implements Function1<Object, Object> {
    public final LayoutTable layout;
    public final byte kind;

    public CoordinateTransform(LayoutTable layout, byte kind) {
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object matrix) {
        float[] values = (float[]) matrix;
        values[12] += Float.intBitsToFloat((int) (layout.positionInRoot >> 32));
        values[13] += Float.intBitsToFloat((int) layout.positionInRoot);
        return kotlin.Unit.INSTANCE;
    }
}
