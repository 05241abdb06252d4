package app.core;

import android.graphics.Paint;

// Stand-in for Compose's AndroidPaint (a Paint over an android.graphics.Paint) under the name a draw scope's cached
// stroke paint is kept by: c is the Android paint, b the blend mode (3 = SrcOver), e the colour filter.
public final class ColorState {
    public final Paint c = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int b = 3;
    public go0 e;

    /** The paint's style: 0 fill, 1 stroke. */
    public void v(int style) {
        c.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    /** The colour filter; the stand-in's filters carry no Android filter, so none is set on the paint. */
    public void p(go0 filter) {
        this.e = filter;
    }

    /** The blend mode. */
    public void n(int blendMode) {
        this.b = blendMode;
    }

    /** The stroke width in px. */
    public void u(float width) {
        c.setStrokeWidth(width);
    }

    /** The colour, u and v under the names the layout bounds' paint (ModifierLayoutCoordinator) is set up by. */
    public void setColor(long color) {
        c.setColor(ColorValue.toArgb(color));
    }

    public void setStrokeWidth(float width) {
        u(width);
    }

    public void setStyle(int style) {
        v(style);
    }

    /** The stroke cap: 0 butt, 1 round, 2 square. */
    public int f() {
        return c.getStrokeCap().ordinal();
    }

    public void s(int cap) {
        c.setStrokeCap(Paint.Cap.values()[cap]);
    }

    /** The stroke join: 0 miter, 1 round, 2 bevel. */
    public int g() {
        return c.getStrokeJoin().ordinal();
    }

    public void t(int join) {
        c.setStrokeJoin(Paint.Join.values()[join]);
    }

    /** The filter quality: 0 none, otherwise bitmaps are filtered. */
    public void q(int quality) {
        c.setFilterBitmap(quality != 0);
    }
}
