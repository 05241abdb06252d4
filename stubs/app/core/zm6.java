package app.core;

// Stand-in for Compose's Stroke draw style under its raw name: a StrokeStyle (width, miter, cap, join, default mask).
public final class zm6 extends StrokeStyle {
    public zm6(float width, float miter, int cap, int join, int mask) {
        super(width, miter, cap, join, mask);
    }
}
