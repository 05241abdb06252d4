package app.core;

// Stand-in for Compose's getCursorRectInScroller: the rectangle of a text field's cursor (2 dp wide) in the field,
// from its text layout at the cursor's shown offset (the field's start without a layout), mirrored in a
// right-to-left field.
public final class PageLayoutKt {
    private PageLayoutKt() {
    }

    public static Point2 layoutPage(PixelConverter density, int cursorOffset, AlignmentSpec text, TextLayoutResult layout,
                                    boolean rtl, int fieldWidth) {
        Point2 cursor = layout != null ? layout.cursorRect(text.offsetMapping.toTransformed(cursorOffset))
                : new Point2(0.0F, 0.0F, 0.0F, 0.0F);
        float thickness = density.roundToPx(2.0F);
        float left = rtl ? fieldWidth - cursor.left - thickness : cursor.left;
        return new Point2(left, cursor.top, left + thickness, cursor.bottom);
    }
}
