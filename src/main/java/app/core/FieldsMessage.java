/*
 * A generated message type with one repeated field, fields_, whose entries are FieldValue objects
 * under field number 2. The runtime asks dynamicMethod for what it needs by ordinal: a byte flag,
 * the field layout, a new instance, a reference, the default instance or the shared parser. The
 * single default instance is created and registered when the class loads.
 */
package app.core;

public final class FieldsMessage extends GeneratedMessageBase {
    private static final FieldsMessage DEFAULT_INSTANCE;
    public static final int FIELDS_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    /**
     * New instances start with the shared empty list, so they hold no entries.
     */
    private ProtoList fields_ = ObjectArrayList.EMPTY;

    static {
        FieldsMessage fields = new FieldsMessage();
        DEFAULT_INSTANCE = fields;
        registerDefaultInstance(FieldsMessage.class, fields);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Ordinal 0 returns byte 1, 2 the field layout, 3 a new instance, 4 a MessageReference, 5
        // the default instance and 6 the parser. Ordinal 1, or any other value, reaches throw
        // null, which throws a NullPointerException.
        int ordinal = CanvasState.methodOrdinal(i);
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal != 3) {
                    if (ordinal != 4) {
                        if (ordinal != 5) {
                            if (ordinal == 6) {
                                Parser parser = PARSER;
                                // Double-checked locking on the volatile PARSER: the lock is taken
                                // only while the parser is unset, and the second check inside it
                                // lets only one parser be created and published.
                                if (parser == null) {
                                    synchronized (FieldsMessage.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser = new MessageParser(DEFAULT_INSTANCE);
                                            PARSER = parser;
                                        }
                                    }
                                }
                                return parser;
                            }
                            throw null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageReference(DEFAULT_INSTANCE);
                }
                return new FieldsMessage();
            }
            return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"fields_", FieldValue.class});
        }
        return (byte) 1;
    }
}
