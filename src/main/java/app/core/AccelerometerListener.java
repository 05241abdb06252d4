package app.core;

import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * The tilt effect's accelerometer listener (DispatchLambda2 kind 13): each reading becomes the tilt on x and y, in
 * g clamped to -1..1, handed to the callback; tiltX follows the x tilt and intensity how far the phone leans.
 */
public final class AccelerometerListener implements SensorEventListener {
    public final SensorCallback callback;
    public final AnimatedFloat intensity;
    public final AnimatedFloat tiltX;

    public AccelerometerListener(SensorCallback callback, AnimatedFloat intensity, AnimatedFloat tiltX) {
        this.callback = callback;
        this.intensity = intensity;
        this.tiltX = tiltX;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = MathUtils.coerceInFloat(-event.values[0] / 9.81F, -1.0F, 1.0F);
        float y = MathUtils.coerceInFloat(event.values[1] / 9.81F, -1.0F, 1.0F);
        tiltX.setFloatValue(x);
        intensity.setFloatValue(Math.min(1.0F, (float) Math.hypot(x, 1.0F - Math.abs(y))));
        callback.onTilt(x, y);
    }

    @Override
    public void onAccuracyChanged(android.hardware.Sensor sensor, int accuracy) {
    }
}
