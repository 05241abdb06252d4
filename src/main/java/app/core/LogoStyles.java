package app.core;

import java.util.Arrays;
import java.util.List;

/**
 * The logo animation's two layers: the mark fades in as glyphs, resolves into its image and fades out; at 1.6 s the
 * script wordmark takes over the same way and stays. Everything is settled by 3.22 s, the time the logo is kept at.
 */
public final class LogoStyles {
    public static final ButtonStyle mark = new ButtonStyle(0.5F,
            0.0F, new Curve(new float[]{0.0F, 0.3F, 1.3F, 1.6F}, new float[]{0.0F, 1.0F, 1.0F, 0.0F}),
            new Curve(new float[]{0.5F, 1.1F}, new float[]{0.0F, 1.0F}));
    public static final ButtonStyle script = new ButtonStyle(0.32F,
            1.6F, new Curve(new float[]{0.0F, 0.3F}, new float[]{0.0F, 1.0F}),
            new Curve(new float[]{0.4F, 1.2F}, new float[]{0.0F, 1.0F}));
    public static final List styles = Arrays.asList(mark, script);

    private LogoStyles() {
    }

    /** A value over time: straight lines between the keys, held before the first and after the last. */
    public static final class Curve {
        public final float[] times;
        public final float[] values;

        public Curve(float[] times, float[] values) {
            this.times = times;
            this.values = values;
        }

        public static Curve constant(float value) {
            return new Curve(new float[]{0.0F}, new float[]{value});
        }

        public float evaluate(float time) {
            int last = times.length - 1;
            if (time <= times[0]) {
                return values[0];
            }
            for (int i = 1; i <= last; i++) {
                if (time < times[i]) {
                    float fraction = (time - times[i - 1]) / (times[i] - times[i - 1]);
                    return values[i - 1] + (values[i] - values[i - 1]) * fraction;
                }
            }
            return values[last];
        }
    }
}
