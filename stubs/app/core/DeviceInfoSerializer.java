package app.core;

// Stand-in for the Firebase Sessions encoder of DeviceInfo that AppInfoProvider registers in its serializer module.
public final class DeviceInfoSerializer {
    public static final DeviceInfoSerializer INSTANCE = new DeviceInfoSerializer();

    private DeviceInfoSerializer() {
    }
}
