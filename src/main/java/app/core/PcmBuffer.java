/*
 * Holds an array of audio samples together with their sample rate, with equality and hashing based
 * on the array's contents.
 */
package app.core;

import java.util.Arrays;

public final class PcmBuffer {
    public final float[] samples;
    public final double sampleRate;

    public PcmBuffer(float[] fArr, double d) {
        this.samples = fArr;
        this.sampleRate = d;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PcmBuffer)) {
            return false;
        }
        PcmBuffer pcmBuffer = (PcmBuffer) obj;
        // Arrays are compared by content. Double.compare treats NaN rates as equal and 0.0 and
        // -0.0 as different, which keeps equals consistent with Double.hashCode.
        return Arrays.equals(this.samples, pcmBuffer.samples) && Double.compare(this.sampleRate, pcmBuffer.sampleRate) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.sampleRate) + (Arrays.hashCode(this.samples) * 31);
    }

    @Override
    public final String toString() {
        return "Pcm(samples=" + Arrays.toString(this.samples) + ", sampleRate=" + this.sampleRate + ")";
    }
}
