package app.core;

import android.os.Build;
import java.util.concurrent.atomic.AtomicReference;

/** The device the program runs on: its SDK level (RepeatHandler's bulk replay needs above 20). */
public final class DeviceInfo {
    public static final AtomicReference CURRENT = new AtomicReference(new DeviceInfo(Build.VERSION.SDK_INT));
    public final int sdkVersion;

    public DeviceInfo(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
