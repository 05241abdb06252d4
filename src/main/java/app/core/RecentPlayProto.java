/*
 * Message class with an int value and a long timestamp, each tracked by a presence bit. The static
 * block registers the default instance so the base class can look it up. newBuilder creates
 * builders from that instance.
 */
package app.core;

public final class RecentPlayProto extends GeneratedMessageBase {
    private static final RecentPlayProto DEFAULT_INSTANCE = new RecentPlayProto();
    /**
     * Bit 1 marks value as set and bit 2 marks timestamp. The getters return the stored field
     * either way, which is 0 when never set.
     */
    private int bitField0;
    private int value;
    private long timestamp;

    static {
        GeneratedMessageBase.registerDefaultInstance(RecentPlayProto.class, DEFAULT_INSTANCE);
    }

    public static MessageReference newBuilder() {
        return (MessageReference) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int method) {
        // method is shifted down by one. Ordinal 2 gives the field layout, 3 a new empty instance,
        // 4 a builder, 5 and 6 the default instance, and anything else null. For example, method 5
        // yields a builder.
        int ordinal = method - 1;
        if (ordinal != 2) {
            if (ordinal != 3) {
                if (ordinal != 4) {
                    if (ordinal != 5) {
                        if (ordinal != 6) {
                            return null;
                        }
                        return GeneratedMessageBase.getDefaultInstance(RecentPlayProto.class);
                    }
                    return DEFAULT_INSTANCE;
                }
                return new MessageReference(DEFAULT_INSTANCE);
            }
            return new RecentPlayProto();
        }
        return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
    }

    public final boolean hasValue() {
        return (this.bitField0 & 1) != 0;
    }

    public final int getValue() {
        return this.value;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0 & 2) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final void setValue(int value) {
        // Each setter sets its presence bit before storing the value, so a later has-check reports
        // it as present even when the value is 0.
        this.bitField0 |= 1;
        this.value = value;
    }

    public final void setTimestamp(long timestamp) {
        this.bitField0 |= 2;
        this.timestamp = timestamp;
    }
}
