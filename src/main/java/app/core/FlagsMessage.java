/*
 * Defines a message holding one int of flags on top of GeneratedMessageBase, with a shared default
 * instance registered when the class loads.
 */
package app.core;

public final class FlagsMessage extends GeneratedMessageBase
{
    private static final FlagsMessage DEFAULT_INSTANCE = new FlagsMessage();
    private int flags;
    
    static {
        GeneratedMessageBase.registerDefaultInstance((Class)FlagsMessage.class, DEFAULT_INSTANCE);
    }
    
    public static MessageReference newBuilder() {
        return (MessageReference)DEFAULT_INSTANCE.createBuilder();
    }
    
    public static FlagsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    
    /**
     * Mutates the given message directly, so passing the shared default instance would change what
     * getDefaultInstance returns.
     */
    public static void setFlags(final FlagsMessage message, final int flags) {
        message.flags = flags;
    }
    
    @Override
    public final Object dynamicMethod(final int method) {
        // Maps the requested method number to a result. 3 gives the field layout, 4 a new empty
        // message, 5 a builder over the default instance, 6 the default instance itself, and
        // anything else null.
        final int index = method - 1;
        if (index != 2) {
            if (index != 3) {
                if (index != 4) {
                    if (index != 5) {
                        return null;
                    }
                    return FlagsMessage.DEFAULT_INSTANCE;
                }
                return new MessageReference(FlagsMessage.DEFAULT_INSTANCE);
            }
            return new FlagsMessage();
        }
        final Object[] array = { "" };
        return new FieldLayout(FlagsMessage.DEFAULT_INSTANCE, "", array);
    }
    
    public final int getFlags() {
        return this.flags;
    }
}
