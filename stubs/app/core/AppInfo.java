package app.core;

// Stand-in for Firebase Sessions' application info: the Firebase app id and the Android app's description.
public final class AppInfo {
    public final String appKey;
    public final AndroidAppInfo androidAppInfo;

    public AppInfo(String appKey, AndroidAppInfo androidAppInfo) {
        this.appKey = appKey;
        this.androidAppInfo = androidAppInfo;
    }
}
