package app.core;

/**
 * The header message of PlaybackSettings (protobuf-lite). Its fields are in the schema string, which the code
 * hides, so it holds only its default instance.
 */
public final class SettingsHeader extends GeneratedMessageBase {
    private static final SettingsHeader DEFAULT_INSTANCE = new SettingsHeader();

    static {
        registerDefaultInstance(SettingsHeader.class, DEFAULT_INSTANCE);
    }

    public static SettingsHeader getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SettingsHeader();
            case 4:
                return new MessageReference(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
