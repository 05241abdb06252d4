package app.core;

// Stand-in for the Firebase Sessions encoder of SessionEvent that AppInfoProvider registers in its serializer module.
public final class SessionEventSerializer {
    public static final SessionEventSerializer INSTANCE = new SessionEventSerializer();

    private SessionEventSerializer() {
    }
}
