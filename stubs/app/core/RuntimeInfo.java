package app.core;

import android.os.Build;

// Stand-in for the media library's device-information constant under the name the files use: the device,
// model, maker and API level, comma-separated.
public final class RuntimeInfo {
    public static final String LABEL = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    private RuntimeInfo() {
    }
}
