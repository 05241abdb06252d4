package app.core;

/**
 * The message PlayerStateMessage holds as its info field (present bit 1): its default instance, or
 * one with the key size that MacKeySupport sets. Its schema string is hidden like the others'.
 */
public final class PlayerInfo extends GeneratedMessageBase {
    private static final PlayerInfo DEFAULT_INSTANCE = new PlayerInfo();

    static {
        registerDefaultInstance(PlayerInfo.class, DEFAULT_INSTANCE);
    }

    private int keySize;

    public static MessageReference newBuilder() {
        return (MessageReference) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setKeySize(PlayerInfo builder, int value) {
        builder.keySize = value;
    }

    public static PlayerInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int method) {
        switch (method - 1) {
            case 2: return new FieldLayout(DEFAULT_INSTANCE, "", new Object[] {});
            case 3: return new PlayerInfo();
            case 4: return new MessageReference(DEFAULT_INSTANCE);
            case 5: return DEFAULT_INSTANCE;
        }
        return null;
    }
}
