package app.core;

// Stand-in for Compose's BorderModifierNodeElement (Modifier.border(width, brush, shape)); kept in the chain, not drawn.
public final class BorderModifier implements Modifier2 {
    public final float width;
    public final Object brush;
    public final Object shape;

    public BorderModifier(float width, Object brush, Object shape) {
        this.width = width;
        this.brush = brush;
        this.shape = shape;
    }
}
