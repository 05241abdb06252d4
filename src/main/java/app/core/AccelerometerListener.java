package app.core;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * The tilt effect's accelerometer listener (DispatchLambda2 kind 13): each reading goes to the callback (the artwork
 * card's Tilt), and the two tilt states follow its angles.
 */
public final class AccelerometerListener implements SensorEventListener {
    public final SensorCallback callback;
    public final AnimatedFloat tiltX;
    public final AnimatedFloat tiltY;

    public AccelerometerListener(SensorCallback callback, AnimatedFloat tiltX, AnimatedFloat tiltY) {
        this.callback = callback;
        this.tiltX = tiltX;
        this.tiltY = tiltY;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        callback.onTilt(event.values[0], event.values[1]);
        tiltX.setFloatValue(callback.angleX());
        tiltY.setFloatValue(callback.angleY());
    }

    @Override
    public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {
    }
}
