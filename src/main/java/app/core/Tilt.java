package app.core;

import android.hardware.SensorManager;

/** The device's tilt as the artwork card last read it: the gravity at rest (captured at the first reading) and the latest. */
public final class Tilt implements SensorCallback {
    private static final float MAX_DEGREES = 10.0F;

    public float restX = Float.NaN;
    public float restY = Float.NaN;
    public float x;
    public float y;

    @Override
    public void onTilt(float gravityX, float gravityY) {
        if (Float.isNaN(restX)) {
            restX = gravityX;
            restY = gravityY;
        }
        x = gravityX;
        y = gravityY;
    }

    @Override
    public float angleX() {
        return angle(y - restY);
    }

    @Override
    public float angleY() {
        return angle(restX - x);
    }

    @Override
    public void reset() {
        restX = Float.NaN;
        restY = Float.NaN;
    }

    /** A gravity change (m/s², 9.81 = a quarter turn) as degrees, kept within the card's range (up to 10 each way). */
    static float angle(float delta) {
        return MathUtils.clamp(delta / SensorManager.GRAVITY_EARTH * 90.0F, -MAX_DEGREES, MAX_DEGREES);
    }
}
