/*
 * Speed and pitch pair for playback, both checked to be positive, with DEFAULT at normal speed and
 * pitch. FIELD_SPEED and FIELD_PITCH are the base-36 strings "0" and "1".
 */
package app.core;

import java.util.Locale;

public final class PlaybackParameters {

    public static final PlaybackParameters DEFAULT = new PlaybackParameters(1.0f);
    public static final String FIELD_SPEED;
    public static final String FIELD_PITCH;
    public final float speed;
    public final float pitch;
    public final int speedMillis;

    static {
        String str = RuntimeInfo.LABEL;
        FIELD_SPEED = Integer.toString(0, 36);
        FIELD_PITCH = Integer.toString(1, 36);
    }

    public PlaybackParameters(float speed, float pitch) {
        boolean z = false;
        boolean z2 = speed > 0.0f;
        CounterUtils.checkArgument(z2);
        if (pitch > 0.0f) {
            z = true;
        }
        CounterUtils.checkArgument(z);
        this.speed = speed;
        this.pitch = pitch;
        // Speed in thousandths, rounded: 1.5 gives 1500 and 0.333 gives 333.
        this.speedMillis = Math.round(speed * 1000.0f);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && PlaybackParameters.class == obj.getClass()) {
            PlaybackParameters other = (PlaybackParameters) obj;
            // Needs the exact same class and exact float equality of both fields.
            return this.speed == other.speed && this.pitch == other.pitch;
        }
        return false;
    }

    public final int hashCode() {
        // 31 times (speed bits plus 527) plus pitch bits, where 527 is 17 times 31.
        return Float.floatToRawIntBits(this.pitch) + ((Float.floatToRawIntBits(this.speed) + 527) * 31);
    }

    public final String toString() {
        String str = RuntimeInfo.LABEL;
        // Locale.US keeps a decimal point whatever the device locale.
        return String.format(Locale.US, "PlaybackParameters(speed=%.2f, pitch=%.2f)", this.speed, Float.valueOf(this.pitch));
    }

    public PlaybackParameters(float speed) {
        this(speed, 1.0f);
    }
}
