/*
 * Message type with five int fields. It registers one shared default instance when the class loads
 * and answers generic requests through dispatch.
 */
package app.core;

public final class ProtoMessage2 extends MessageBase {
    private static final ProtoMessage2 DEFAULT_INSTANCE;
    private int flags;
    private int offset;
    private int limit;
    private int pageSize;
    private int pageCount;

    static {
        DEFAULT_INSTANCE = new ProtoMessage2();
        MessageBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int method, MessageBase messageBase) {
        // The method number minus one picks the answer: 1 returns byte 1, 3 a field layout over
        // the default instance, 4 a new instance, 5 a builder and 6 the default instance. Any
        // other number throws.
        switch (method - 1) {
            default: {
                throw null;
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 3: {
                return new ProtoMessage2();
            }
            case 2: {
                Object[] objects = new Object[]{"", "", "", "", ""};
                return new FieldLayout(DEFAULT_INSTANCE, "", objects);
            }
            case 0: 
        }
        return (byte)1;
    }
}
