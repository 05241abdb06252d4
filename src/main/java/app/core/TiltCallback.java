package app.core;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import kotlin.jvm.functions.Function1;

/**
 * Kind 13: while tilting is on, the gravity sensor moves the artwork card: each reading's change from the
 * rest position turns into tilt angles (up to 10 degrees each way). The listener is removed when the
 * effect leaves. A device without the sensor leaves the card level.
 */
public final class TiltCallback implements Function1<Object, Object> {
    private static final float MAX_DEGREES = 10.0F;

    public final Context context;
    public final Tilt tilt;
    public final AnimatedFloat tiltX;
    public final AnimatedFloat tiltY;
    public final byte kind;

    public TiltCallback(Context context, Tilt tilt, AnimatedFloat tiltX, AnimatedFloat tiltY, byte kind) {
        this.context = context;
        this.tilt = tilt;
        this.tiltX = tiltX;
        this.tiltY = tiltY;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor gravity = sensors == null ? null : sensors.getDefaultSensor(Sensor.TYPE_GRAVITY);
        if (gravity == null) {
            return (Effects.Disposer) () -> { };
        }
        SensorEventListener listener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                tilt.read(event.values[0], event.values[1]);
                tiltX.setFloatValue(angle(tilt.y - tilt.restY));
                tiltY.setFloatValue(angle(tilt.restX - tilt.x));
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };
        sensors.registerListener(listener, gravity, SensorManager.SENSOR_DELAY_UI);
        return (Effects.Disposer) () -> sensors.unregisterListener(listener);
    }

    /** A gravity change (m/s², 9.81 = a quarter turn) as degrees, kept within the card's range. */
    static float angle(float delta) {
        return MathUtils.clamp(delta / SensorManager.GRAVITY_EARTH * 90.0F, -MAX_DEGREES, MAX_DEGREES);
    }
}
