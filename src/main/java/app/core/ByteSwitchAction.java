/*
 * A one-argument callback whose behavior depends on the kind byte given at construction. Kind 0
 * stores the argument as the owning PillLayout's table. Any other kind draws the content first,
 * then a faded rounded rectangle taken from the layout's computed pill state.
 */
package app.core;

public final class ByteSwitchAction implements UnaryFunction {
    public final byte kind;
    public final PillLayout owner;

    public ByteSwitchAction(PillLayout pillLayout, byte b) {
        this.kind = b;
        this.owner = pillLayout;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        PillLayout pillLayout = this.owner;
        switch (b) {
            case 0: {
                LayoutTable track = (LayoutTable) obj;
                track.getClass();
                pillLayout.table = track;
                return unit;
            }
            default: {
                ForwardingDrawScope forwardingDrawScope = (ForwardingDrawScope) obj;
                DrawScopeImpl chunkBuffer = forwardingDrawScope.drawScope;
                forwardingDrawScope.drawContentNodes();
                GradientSpec2 gradientSpec2 = pillLayout.computePillState();
                if (gradientSpec2 != null) {
                    // progress maps width 0.5 to 0 and width 0.92 to 1, clamped; alpha is one
                    // minus the smoothstep of it. So width 0.71 gives progress 0.5 and alpha 0.5,
                    // and widths of 0.92 and up give alpha 0.
                    float progress = NumberMath.clamp((gradientSpec2.width - 0.5f) / 0.42000002f, 0.0f, 1.0f);
                    float alpha = 1.0f - (progress * progress) * ((3.0f - (progress * 2.0f)) * 1.0f);
                    // Nearly transparent overlays and non-positive widths draw nothing beyond the
                    // content.
                    if (!(alpha <= 0.004f) && !(gradientSpec2.width <= 0.0f)) {
                        Point2 point2 = gradientSpec2.endColor;
                        float left = point2.left;
                        float top = point2.top;
                        // The packed size holds the width bits in the high 32 bits and the height
                        // bits in the low 32. A 100 by 40 area with right 90 and bottom 35 gives
                        // insets of 10 and 5.
                        float insetRight = Float.intBitsToFloat((int) (chunkBuffer.size() >> 32)) - point2.right;
                        float insetBottom = Float.intBitsToFloat((int) (chunkBuffer.size() & 4294967295L)) - point2.bottom;
                        ((CanvasTransform) chunkBuffer.drawContext.transform).inset(left, top, insetRight, insetBottom);
                        // The finally block undoes the inset with negated amounts, so later
                        // drawing sees the original bounds even if drawing throws.
                        try {
                            IconPath path = PathFactory.newPath();
                            float width = Float.intBitsToFloat((int) (chunkBuffer.size() >> 32));
                            float height = Float.intBitsToFloat((int) (chunkBuffer.size() & 4294967295L));
                            float cornerRadius = gradientSpec2.cornerRadius;
                            // the corner radius is packed into both halves of a long
                            IconPath.addRoundRect(path,
                                    RoundRects.of(0.0f, 0.0f, width, height,
                                    (((long) Float.floatToRawIntBits(cornerRadius)) << 32)
                                    | (Float.floatToRawIntBits(cornerRadius) & 4294967295L)));
                            PathPainter.draw(forwardingDrawScope, path, alpha);
                        } finally {
                            ((CanvasTransform) chunkBuffer.drawContext.transform).inset(-left, -top, -insetRight, -insetBottom);
                        }
                    }
                }
                return unit;
            }
        }
    }
}
