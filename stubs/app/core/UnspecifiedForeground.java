package app.core;

// Stand-in for Compose's TextForegroundStyle.Unspecified: no brush, no colour of its own.
public final class UnspecifiedForeground implements ForegroundStyle {
    public static final UnspecifiedForeground INSTANCE = new UnspecifiedForeground();

    private UnspecifiedForeground() {
    }

    @Override
    public BrushType getBrush() {
        return null;
    }

    @Override
    public float getAlpha() {
        return Float.NaN;
    }

    @Override
    public long getColor() {
        return ColorValue.UNSPECIFIED;
    }
}
