package app.core;

import android.content.Context;

import java.util.Map;

// Stand-in for a player library's bandwidth meter as DeferredTask kind 6 updates it on a network type change.
public final class BandwidthMeter {
    public final Context context;
    public final Map initialBitrates;
    public final long defaultBitrate;
    public final boolean resetOnNetworkTypeChange;
    public final Object clock = new Object();
    public final SampleWindow sampleWindow = new SampleWindow();
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedTimeMs;
    public long lastSampleBytes;
    public int lastSampleElapsedMs;
    public long lastSampleBitrate;

    public BandwidthMeter(Context context, Map initialBitrates, long defaultBitrate, boolean resetOnNetworkTypeChange) {
        this.context = context;
        this.initialBitrates = initialBitrates;
        this.defaultBitrate = defaultBitrate;
        this.resetOnNetworkTypeChange = resetOnNetworkTypeChange;
        this.bitrateEstimate = defaultBitrate;
    }

    // The starting estimate for a network type: the given one for that type, else the default.
    public long initialBitrateFor(int networkType) {
        Object bitrate = initialBitrates.get(networkType);
        return bitrate != null ? ((Number) bitrate).longValue() : defaultBitrate;
    }

    public void notifyBandwidthSample(long bytes, int elapsedMs, long bitrate) {
        this.lastSampleBytes = bytes;
        this.lastSampleElapsedMs = elapsedMs;
        this.lastSampleBitrate = bitrate;
    }

    /** The current estimate of the bandwidth, in bits per second (what a track selection reads). */
    public synchronized long getBitrateEstimate() {
        return bitrateEstimate;
    }
}
