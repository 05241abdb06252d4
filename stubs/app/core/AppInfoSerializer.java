package app.core;

// Stand-in for the Firebase Sessions encoder of AppInfo that AppInfoProvider registers in its serializer module.
public final class AppInfoSerializer {
    public static final AppInfoSerializer INSTANCE = new AppInfoSerializer();

    private AppInfoSerializer() {
    }
}
