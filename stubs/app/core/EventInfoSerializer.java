package app.core;

// Stand-in for the Firebase Sessions encoder of EventInfo that AppInfoProvider registers in its serializer module.
public final class EventInfoSerializer {
    public static final EventInfoSerializer INSTANCE = new EventInfoSerializer();

    private EventInfoSerializer() {
    }
}
