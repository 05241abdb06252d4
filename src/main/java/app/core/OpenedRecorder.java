/*
 * Holds an AudioRecord together with its sample rate and channel count in final fields, with
 * equality and hashing built from all three.
 */
package app.core;

import android.media.AudioRecord;

public final class OpenedRecorder {

    public final AudioRecord recorder;
    public final int sampleRate;
    public final int channels;

    public OpenedRecorder(AudioRecord record1, int sampleRate, int channels) {
        this.recorder = record1;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof OpenedRecorder) {
                // The recorders are compared with equals, while the rate and channel count are
                // compared by value.
                if (this.recorder.equals(((OpenedRecorder) other).recorder) && this.sampleRate == ((OpenedRecorder) other).sampleRate && this.channels == ((OpenedRecorder) other).channels) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields with the usual 31 multiplier. A recorder hash of 1, a rate of 44100
        // and 2 channels give 31*(31*1+44100)+2 = 1368063.
        int partial = 31 * (31 * this.recorder.hashCode() + this.sampleRate);
        return Integer.hashCode(this.channels) + partial;
    }

    @Override
    public final String toString() {
        return "OpenedRecorder(record=" + this.recorder + ", sampleRate=" + this.sampleRate + ", channels=" + this.channels + ")";
    }
}
