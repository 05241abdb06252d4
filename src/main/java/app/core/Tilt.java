package app.core;

/** The device's tilt as the artwork card last read it: the gravity at rest (captured at the first reading) and the latest. */
public final class Tilt {
    public float restX = Float.NaN;
    public float restY = Float.NaN;
    public float x;
    public float y;

    /** Takes a gravity reading; the first one becomes the rest position. */
    public void read(float gravityX, float gravityY) {
        if (Float.isNaN(restX)) {
            restX = gravityX;
            restY = gravityY;
        }
        x = gravityX;
        y = gravityY;
    }

    /** Forgets the rest position, so the next reading sets it again. */
    public void reset() {
        restX = Float.NaN;
        restY = Float.NaN;
    }
}
