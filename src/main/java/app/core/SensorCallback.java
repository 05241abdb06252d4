package app.core;

/**
 * Where a tilt effect's sensor readings go (DispatchLambda2 kind 13): the artwork card's Tilt, which keeps the gravity
 * at rest and the latest reading and works out the card's tilt angles from them.
 */
public interface SensorCallback {
    /** Takes a gravity reading (m/s² across and along the screen); the first since a reset is the rest position. */
    void onTilt(float x, float y);

    /** The card's tilt about its x axis, in degrees. */
    float angleX();

    /** The card's tilt about its y axis, in degrees. */
    float angleY();

    /** Forgets the rest position, so the next reading sets it again. */
    void reset();
}
