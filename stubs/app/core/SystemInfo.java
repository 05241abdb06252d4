package app.core;

// Stand-in for media3's Util device description as DefaultTrackSelector reads it: the device, model, maker and SDK.
public final class SystemInfo {
    public static final String DESCRIPTION = BuildConfig.DEVICE_INFO;

    private SystemInfo() {
    }
}
