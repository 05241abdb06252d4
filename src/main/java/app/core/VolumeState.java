/*
 * Immutable pair of an integer level and a float gain.
 */
package app.core;

public final class VolumeState {
    public final int level;
    public final float gain;

    public VolumeState(int level, float gain) {
        this.level = level;
        this.gain = gain;
    }
}
