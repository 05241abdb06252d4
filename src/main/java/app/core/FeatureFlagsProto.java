/*
 * A lite protocol-buffer message with a single registered default instance. Its private fields are
 * set nowhere in this class. dispatch is the only entry point and returns, by selector, a flag
 * byte, the field layout, a new instance, a builder or the default.
 */
package app.core;

public final class FeatureFlagsProto extends MessageBase {
    private static final FeatureFlagsProto DEFAULT_INSTANCE = new FeatureFlagsProto();
    private int bitField0;
    private int serializedSize;
    private int mode;
    private int value;
    private int count;
    private LimitConfig limit;
    private int level;

    static {
        // Registering in the static initializer makes the default instance known as soon as the
        // class loads.
        MessageBase.registerDefaultInstance(FeatureFlagsProto.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, MessageBase messageBase) {
        // The selector is shifted down by one: selector 1 returns byte 1, and selector 3 returns
        // the field layout.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ImageUtils.TYPE_22, "", "", "", "", PreferencesCodec.variantTwentyTwo});
            case 3:
                return new FeatureFlagsProto();
            case 4:
                return new FeatureFlagsProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any unhandled selector, such as 2, throws a NullPointerException from throw
                // null.
                throw null;
        }
    }
}
