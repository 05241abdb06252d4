/*
 * Protobuf-lite style message holding one int version. A shared default instance is registered
 * when the class loads. Builders and new instances come from dynamicMethod, and setVersion writes
 * the field directly on whatever instance it is given.
 */
package app.core;

public final class AudioSettingsProto extends GeneratedMessageBase {
    private static final AudioSettingsProto DEFAULT_INSTANCE = new AudioSettingsProto();
    private int version_;

    static {
        // Registration runs once at class load, so the default instance exists before newBuilder
        // or any dynamicMethod lookup uses it.
        GeneratedMessageBase.registerDefaultInstance(AudioSettingsProto.class, DEFAULT_INSTANCE);
    }

    public static MessageReference newBuilder() {
        return (MessageReference) DEFAULT_INSTANCE.createBuilder();
    }

    public static AudioSettingsProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Writes straight into the given message, so passing the shared default instance changes it
     * for every caller.
     */
    public static void setVersion(AudioSettingsProto message, int version) {
        message.version_ = version;
    }

    // Message-lite dispatch: 2 = schema info, 3 = new instance, 4 = new builder, 5 = default instance
    @Override
    public final Object dynamicMethod(int method) {
        // The switch tests method - 1, so argument 3 reaches the schema case, 4 a fresh message, 5
        // a builder over the default, 6 the shared default; any other argument returns null.
        switch (method - 1) {
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{""});
            case 3:
                return new AudioSettingsProto();
            case 4:
                return new MessageReference(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final int getVersion() {
        return version_;
    }
}
