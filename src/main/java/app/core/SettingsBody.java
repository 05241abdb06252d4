package app.core;

/**
 * The body message of PlaybackSettings (protobuf-lite). Its fields are in the schema string, which the code
 * hides, so it holds only its default instance.
 */
public final class SettingsBody extends GeneratedMessageBase {
    private static final SettingsBody DEFAULT_INSTANCE = new SettingsBody();

    static {
        registerDefaultInstance(SettingsBody.class, DEFAULT_INSTANCE);
    }

    public static SettingsBody getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new SettingsBody();
            case 4:
                return new MessageReference(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
