/*
 * Message type with a shared default instance, registered with MessageBase when the class loads.
 * dynamicMethod dispatches on op: 1 returns byte 1, 3 a FieldLayout, 4 a new instance, 5 a
 * MessageBuilder and 6 the default instance; any other op throws NullPointerException.
 */
package app.core;

public final class ProtoMessage4 extends MessageBase {
    private static final ProtoMessage4 DEFAULT_INSTANCE;
    private int bitField;
    private int numericField;
    private ProtoValue messageField;

    @Override
    public final Object dynamicMethod(int op, MessageBase arg) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = new Object[]{"", "", EmptyMarker.MARKER, ""};
                return new FieldLayout(DEFAULT_INSTANCE, "", fields);
            case 3:
                return new ProtoMessage4();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw null;
        }
    }

    static {
        ProtoMessage4 proto = new ProtoMessage4();
        DEFAULT_INSTANCE = proto;
        MessageBase.registerDefaultInstance(ProtoMessage4.class, proto);
    }
}
