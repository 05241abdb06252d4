package app.core;

import java.util.ArrayList;

// Stand-in for Firebase Sessions' Android application info: package, version name and code, the device and the
// installer packages.
public final class AndroidAppInfo {
    public final String packageName;
    public final String versionName;
    public final String versionCode;
    public final DeviceInfo deviceInfo;
    public final ArrayList installers;

    public AndroidAppInfo(String packageName, String versionName, String versionCode, DeviceInfo deviceInfo, ArrayList installers) {
        this.packageName = packageName;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.deviceInfo = deviceInfo;
        this.installers = installers;
    }
}
