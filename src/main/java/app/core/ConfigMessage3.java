/*
 * Message holding an int value and an optional detail message, with one shared default instance
 * registered when the class loads. dynamicMethod answers the base class's requests, chosen by
 * numeric code.
 */
package app.core;

public final class ConfigMessage3 extends GeneratedMessageBase {
    private static final ConfigMessage3 DEFAULT_INSTANCE = new ConfigMessage3();
    private int bitField;
    private int value;
    private DetailMessage detail;

    static {
        GeneratedMessageBase.registerDefaultInstance(ConfigMessage3.class, DEFAULT_INSTANCE);
    }

    public static MessageReference newBuilder() {
        return (MessageReference) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setValue(final ConfigMessage3 message, final int value) {
        message.value = value;
    }

    public static void setDetail(final ConfigMessage3 message, final DetailMessage detail) {
        message.detail = detail;
        // Bit 1 records that detail was set; setValue sets no bit.
        message.bitField |= 1;
    }

    public final int getValue() {
        return this.value;
    }

    public final DetailMessage getDetail() {
        final DetailMessage detail = this.detail;
        // An unset detail reads as the default instance, so this never returns null.
        return detail != null ? detail : DetailMessage.getDefaultInstance();
    }

    @Override
    public final Object dynamicMethod(final int method) {
        // Codes are shifted down by one. Code 3 returns the field layout, 4 a new empty message, 5
        // a builder and 6 the default instance; any other code returns null.
        switch (method - 1) {
            case 2: {
                final Object[] objects = {"", "", ""};
                final ConfigMessage3 instance = ConfigMessage3.DEFAULT_INSTANCE;
                return new FieldLayout(instance, "", objects);
            }
            case 3:
                return new ConfigMessage3();
            case 4:
                return new MessageReference(ConfigMessage3.DEFAULT_INSTANCE);
            case 5:
                return ConfigMessage3.DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
