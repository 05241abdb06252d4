package app.core;

// Stand-in for the listener that links DeferredTask kind 6's network callback to its bandwidth meter.
public final class MeterListener {
    public final BandwidthMeter meter;

    public MeterListener(BandwidthMeter meter) {
        this.meter = meter;
    }
}
