/*
 * A generated-style message with title and link strings. It answers the message runtime's numbered
 * requests through dynamicMethod, and a single default instance is created and registered when the
 * class loads.
 */
package app.core;

public final class SourceMessage extends MessageBase {
    private static final SourceMessage DEFAULT_INSTANCE;
    private int bitField;
    private String title = "";
    private String link = "";

    // Answers the message runtime's numbered requests (info, new instance, builder, default instance).
    @Override
    public final Object dynamicMethod(int method, MessageBase other) {
        // Shifts the request number by one: 1 returns the byte 1, 3 a FieldLayout, 4 a new
        // instance, 5 a builder, and 6 the default instance. Any other number throws a
        // NullPointerException.
        int i = method - 1;
        if (i != 0) {
            if (i == 2) {
                Object[] objArr = {"", "", ""};
                return new FieldLayout(SourceMessage.DEFAULT_INSTANCE, "", objArr);
            } else if (i != 3) {
                if (i != 4) {
                    if (i == 5) {
                        return DEFAULT_INSTANCE;
                    }
                    throw null;
                }
                return new MessageBuilder(DEFAULT_INSTANCE);
            } else {
                return new SourceMessage();
            }
        }
        return (byte) 1;
    }

    static {
        // Built in the static block so that it is registered before dynamicMethod can return it.
        SourceMessage sourceMessage = new SourceMessage();
        DEFAULT_INSTANCE = sourceMessage;
        MessageBase.registerDefaultInstance(SourceMessage.class, sourceMessage);
    }
}
