package app.core;

import android.os.Build;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A device's facts: the device the program runs on (CURRENT: its SDK level; RepeatHandler's bulk replay needs above
 * 20), or the Bluetooth output device (its name, shown as "On …" in Now Playing, and its codec; the tracker's state).
 */
public final class DeviceInfo {
    public static final AtomicReference CURRENT = new AtomicReference(new DeviceInfo(Build.VERSION.SDK_INT));
    public final int sdkVersion;
    public final String name;
    /** The codec the device plays with, or null while none is known. */
    public final CodecInfo codec;
    /** The codec's own value (LDAC: its quality mode), 0 when none. */
    public final long codecSpecific;

    public DeviceInfo(int sdkVersion) {
        this(sdkVersion, null, null, 0L);
    }

    /**
     * A Bluetooth output with no codec known. defaults has a bit set for each field left at its default; 511 (all)
     * with a null name is the state with no device.
     */
    public DeviceInfo(String name, long codecSpecific, int defaults) {
        this(Build.VERSION.SDK_INT, name, null, codecSpecific);
    }

    public DeviceInfo(String name, CodecInfo codec, long codecSpecific) {
        this(Build.VERSION.SDK_INT, name, codec, codecSpecific);
    }

    private DeviceInfo(int sdkVersion, String name, CodecInfo codec, long codecSpecific) {
        this.sdkVersion = sdkVersion;
        this.name = name;
        this.codec = codec;
        this.codecSpecific = codecSpecific;
    }
}
