package app.core;

// Stand-in for a sub-message that a message's schema names; its fields are in the schema string, which the code
// hides, so it holds none and answers only the runtime's requests.
public final class FieldValue extends MessageBase {
    private static final FieldValue DEFAULT_INSTANCE = new FieldValue();

    static {
        MessageBase.registerDefaultInstance(FieldValue.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new FieldValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }
}
