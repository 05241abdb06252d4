package app.core;

import android.content.Context;

import java.util.ArrayList;

// Stand-in for Firebase Sessions' device and install helpers as AppInfoProvider calls them: the device the app runs
// on, and the package that installed it (none when the system does not say).
public final class InfoUtils {
    private InfoUtils() {
    }

    public static DeviceInfo getDeviceInfo(Context context) {
        return (DeviceInfo) DeviceInfo.CURRENT.get();
    }

    public static ArrayList getInstallers(Context context) {
        ArrayList installers = new ArrayList();
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installer != null) {
            installers.add(installer);
        }
        return installers;
    }
}
