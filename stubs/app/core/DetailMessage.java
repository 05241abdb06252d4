package app.core;

// Stand-in for a sub-message that a message's schema names; its fields are in the schema string, which the code
// hides, so it holds none and answers only the runtime's requests.
public final class DetailMessage extends MessageBase {
    private static final DetailMessage DEFAULT_INSTANCE = new DetailMessage();

    static {
        MessageBase.registerDefaultInstance(DetailMessage.class, DEFAULT_INSTANCE);
    }

    public static DetailMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new DetailMessage();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }
}
