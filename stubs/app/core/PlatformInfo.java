package app.core;

import android.os.Build;

// Stand-in for media3's platform utilities as the event dispatchers read them: the one-line description of the device.
// ResultState also types its parameters PlatformInfo, so it is a PlatformInfoBase.
public class PlatformInfo extends PlatformInfoBase {
    /** Device, model, manufacturer and SDK level, e.g. "generic, Pixel, Google, 35". */
    public static final String DESCRIPTION = Build.DEVICE + ", " + Build.MODEL + ", " + Build.MANUFACTURER + ", " + Build.VERSION.SDK_INT;

    /** Read only to have this class set up (its value is never used). */
    public static int flags;
}
