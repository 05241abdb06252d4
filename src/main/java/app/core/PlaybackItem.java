package app.core;

/**
 * The message PlaybackEvent2 keeps in its repeated items field; its schema string is hidden like the
 * others', and no caller reads a field of it.
 */
public final class PlaybackItem extends GeneratedMessageLite {
    private static final PlaybackItem DEFAULT_INSTANCE = new PlaybackItem();

    static {
        GeneratedMessageLite.o(PlaybackItem.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object s(int i) {
        switch (i - 1) {
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{});
            case 3:
                return new PlaybackItem();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageLite.m(PlaybackItem.class);
            default:
                return null;
        }
    }
}
