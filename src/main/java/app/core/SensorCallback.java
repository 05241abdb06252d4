package app.core;

/**
 * Where a tilt effect's accelerometer readings go (DispatchLambda2 kind 13): the phone's tilt on each axis, -1 to 1
 * (one g), as AccelerometerListener works it out.
 */
public interface SensorCallback {
    void onTilt(float x, float y);
}
