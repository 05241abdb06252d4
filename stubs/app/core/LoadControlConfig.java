package app.core;

import androidx.media3.exoplayer.LoadControl;

import java.util.Map;

// Stand-in for media3's DefaultLoadControl as PlayerScreenKt builds it inline: its allocator, buffer durations (each
// given twice: for a local and a remote stream), size priority, back buffer and per-player target sizes.
public final class LoadControlConfig implements LoadControl {
    public final Allocator allocator;
    public final int minBufferMs;
    public final int maxBufferMs;
    public final int bufferForPlaybackMs;
    public final int bufferForPlaybackAfterRebufferMs;
    public final boolean prioritizeTimeOverSizeThresholds;
    public final int backBufferDurationMs;
    public final boolean retainBackBufferFromKeyframe;
    public final Map targetBufferBytes;

    public LoadControlConfig(Allocator allocator, int minBufferMs, int minBufferLocalMs, int maxBufferMs, int maxBufferLocalMs,
                             int bufferForPlaybackMs, int bufferForPlaybackLocalMs, int afterRebufferMs, int afterRebufferLocalMs,
                             boolean prioritizeTimeOverSizeThresholds, boolean prioritizeLocal, int backBufferDurationMs,
                             boolean retainBackBufferFromKeyframe, Map targetBufferBytes) {
        this.allocator = allocator;
        this.minBufferMs = minBufferMs;
        this.maxBufferMs = maxBufferMs;
        this.bufferForPlaybackMs = bufferForPlaybackMs;
        this.bufferForPlaybackAfterRebufferMs = afterRebufferMs;
        this.prioritizeTimeOverSizeThresholds = prioritizeTimeOverSizeThresholds;
        this.backBufferDurationMs = backBufferDurationMs;
        this.retainBackBufferFromKeyframe = retainBackBufferFromKeyframe;
        this.targetBufferBytes = targetBufferBytes;
    }

    /** Refuses a value below its minimum: "name cannot be less than minName". */
    public static void assertGreaterOrEqual(int value, int min, String name, String minName) {
        if (value < min) {
            throw new IllegalArgumentException(name + " cannot be less than " + minName);
        }
    }
}
