/*
 * Models a damped spring from a period and a damping ratio, with angular frequency equal to 2π
 * divided by the period. stepResponse returns an ez4 holding the displacement and velocity at the
 * given time, starting from the given displacement and velocity. It picks the closed form that
 * matches the damping ratio. STANDARD has damping 0.82, so it uses the underdamped branch.
 */
package app.core;

import app.core.ez4;

public final class SpringConfig {
    public final float period;
    public static final VelocityThresholds Companion = new VelocityThresholds();
    public static final SpringConfig STANDARD = new SpringConfig(0.38f, 0.82f);
    public final float damping;
    public final float angularFrequency;

    static {
        new SpringConfig(0.5f, 1.0f);
        new SpringConfig(0.52f, 0.72f);
        new SpringConfig(1.15f, 0.78f);
    }

    public SpringConfig(float period, float damping) {
        this.period = period;
        this.damping = damping;
        // For example, a period of 0.5 gives an angular frequency of about 12.566.
        this.angularFrequency = (float) (6.283185307179586d / period);
    }

    public final ez4 stepResponse(float position, float velocity, float time) {
        float damping = this.damping;
        float dampingOffset = Math.abs(damping - 1.0f);
        float omega = this.angularFrequency;
        // Critically damped
        if (dampingOffset < 1.0E-5f) {
            // Displacement is (x0 + (v0 + ωx0)t)·e^(−ωt), and the second value is its time
            // derivative.
            float slope = (omega * position) + velocity;
            float decay = (float) Math.exp((-omega) * time);
            return new ez4((((time * slope) + position) * decay), ((slope - ((position + (slope * time)) * omega)) * decay));
        }
        // Underdamped
        if (damping < 1.0f) {
            // The damped frequency is ω·√(1−ζ²). For STANDARD that is ω·√(1−0.6724), or about
            // 0.572ω.
            float dampedFrequency = ((float) Math.sqrt(1.0f - (damping * damping))) * omega;
            // The coefficient is chosen so that the velocity equals the given velocity at time
            // zero.
            float coefficient = ((damping * omega * position) + velocity) / dampedFrequency;
            float decay = (float) Math.exp((-damping) * omega * time);
            double phase = time * dampedFrequency;
            float cos = (float) Math.cos(phase);
            float sin = (float) Math.sin(phase);
            return new ez4((((coefficient * sin) + (position * cos)) * decay), (((((coefficient * dampedFrequency) - ((position * damping) * omega)) * cos) - (sin * ((damping * coefficient * omega) + (position * dampedFrequency)))) * decay));
        }
        // Overdamped
        float root = (float) Math.sqrt((damping * damping) - 1.0f);
        float negOmega = omega * (-1.0f);
        float slowRate = (damping - root) * negOmega;
        float fastRate = (damping + root) * negOmega;
        float fastCoefficient = (velocity - (slowRate * position)) / (fastRate - slowRate);
        float slowCoefficient = position - fastCoefficient;
        float slowDecay = (float) Math.exp(slowRate * time);
        float fastDecay = (float) Math.exp(fastRate * time);
        return new ez4(((slowCoefficient * slowDecay) + (fastCoefficient * fastDecay)), (((slowRate * slowCoefficient) * slowDecay) + ((fastRate * fastCoefficient) * fastDecay)));
    }
}
