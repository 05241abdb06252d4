package app.core;

/**
 * The message PlayerStateMessage holds as its info field (present bit 1); only its default
 * instance is read. Its schema string is hidden like the others'.
 */
public final class PlayerInfo extends GeneratedMessageBase {
    private static final PlayerInfo DEFAULT_INSTANCE = new PlayerInfo();

    static {
        registerDefaultInstance(PlayerInfo.class, DEFAULT_INSTANCE);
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
