/*
 * Generated message holding an int event code and a long timestamp, with one static default
 * instance registered for its class at load time. newBuilder and the builder case of dynamicMethod
 * both start from that default instance. The static setters write fields straight onto a given
 * message, and dynamicMethod answers the base class's numbered requests.
 */
package app.core;

public final class TimedEventMessage extends GeneratedMessageBase {
    private static final TimedEventMessage DEFAULT_INSTANCE;

    static {
        TimedEventMessage instance = new TimedEventMessage();
        DEFAULT_INSTANCE = instance;
        // Registration happens during static initialization, so it comes before any newBuilder
        // call.
        registerDefaultInstance(TimedEventMessage.class, instance);
    }

    private int eventCode_;
    private long timestamp_;

    public static MessageReference newBuilder() {
        return (MessageReference) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setEventCode(TimedEventMessage message, int eventCode) {
        message.eventCode_ = eventCode;
    }

    public static void setTimestamp(TimedEventMessage message, long timestamp) {
        message.timestamp_ = timestamp;
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int method) {
        // Cases are offset by one: method 3 gives the FieldLayout, 4 a new empty message, 5 a
        // MessageReference on the default instance, and 6 the shared default itself; any other
        // value returns null.
        switch (method - 1) {
            case 2: {
                Object[] objects = new Object[]{"", ""};
                TimedEventMessage defaultInstance = DEFAULT_INSTANCE;
                return new FieldLayout(defaultInstance, "", objects);
            }
            case 3: {
                return new TimedEventMessage();
            }
            case 4: {
                return new MessageReference(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    public final int getEventCode() {
        return this.eventCode_;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }
}
