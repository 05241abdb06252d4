package app.core;

// Stand-in for the value message of ProtoRegistry's map entries (a sub-message); its fields are in the schema string, which the code
// hides, so it holds none and answers only the runtime's requests.
public final class EntryMessage extends MessageBase {
    private static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();

    static {
        MessageBase.registerDefaultInstance(EntryMessage.class, DEFAULT_INSTANCE);
    }

    public static EntryMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new EntryMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }
}
