package app.core;

// Stand-in for a sub-message that a message's schema names; its fields are in the schema string, which the code
// hides, so it holds none and answers only the runtime's requests.
public final class lw7 extends MessageBase {
    private static final lw7 DEFAULT_INSTANCE = new lw7();

    static {
        MessageBase.registerDefaultInstance(lw7.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new lw7();
            case 4:
                return new MessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                throw new UnsupportedOperationException("request " + method);
        }
    }
}
