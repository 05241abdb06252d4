/*
 * Defines a message type with four repeated fields that start as the shared empty list. One
 * default instance is built and registered through d79.g when the class loads, and i serves it and
 * related objects by operation code.
 */
package app.core;

public final class ProtoListMessage extends d79 {
    private static final ProtoListMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private ProtoList zzb = ObjectArrayList.EMPTY;
    private ProtoList zzd = ObjectArrayList.EMPTY;
    private ProtoList zze = ObjectArrayList.EMPTY;
    private ProtoList zzf = ObjectArrayList.EMPTY;

    static {
        ProtoListMessage defaultInstance = new ProtoListMessage();
        DEFAULT_INSTANCE = defaultInstance;
        d79.g(ProtoListMessage.class, defaultInstance);
    }

    @Override
    public final Object i(int operation, d79 arg) {
        // Codes are shifted down by one: 1 gives byte 1, 3 the field layout, 4 a new message, 5 a
        // builder and 6 the default instance; any other code, 2 included, throws a
        // NullPointerException.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", sw7.class, "", lw7.class, "", sw7.class, "", lw7.class};
                return new FieldLayout(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoListMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }
}
