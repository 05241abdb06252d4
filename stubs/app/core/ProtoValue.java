package app.core;

// Stand-in for Firestore's Value message as ProtoMessage4 holds it (a sub-message that its schema names); its fields are in the schema string, which the code
// hides, so it holds none and answers only the runtime's requests.
public final class ProtoValue extends MessageBase {
    private static final ProtoValue DEFAULT_INSTANCE = new ProtoValue();

    static {
        MessageBase.registerDefaultInstance(ProtoValue.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new ProtoValue();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }
}
