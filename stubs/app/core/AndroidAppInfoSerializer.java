package app.core;

// Stand-in for the Firebase Sessions encoder of AndroidAppInfo that AppInfoProvider registers in its serializer module.
public final class AndroidAppInfoSerializer {
    public static final AndroidAppInfoSerializer INSTANCE = new AndroidAppInfoSerializer();

    private AndroidAppInfoSerializer() {
    }
}
