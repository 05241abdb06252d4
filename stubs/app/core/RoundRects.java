package app.core;

// Stand-in for Compose's RoundRect(left, top, right, bottom, cornerRadius) factory under the name the pill's overlay calls.
public final class RoundRects {
    private RoundRects() {
    }

    public static RoundRect of(float left, float top, float right, float bottom, long cornerRadius) {
        return new RoundRect(new Point2(left, top, right, bottom), cornerRadius);
    }
}
