/*
 * Message type with one fixed default instance. dynamicMethod answers requests for an
 * initialisation flag, the field layout, a new instance, a builder or the default itself.
 */
package app.core;

public final class SessionSettings extends MessageBase {

     private static final SessionSettings DEFAULT_INSTANCE;

     private int bitField0_;
     private long createdAtUs_;
     private boolean enabled_;

     private String sessionId_ = "";

     private ProtoList entries_ = ObjectArrayList.EMPTY;

     private String label_ = "";
     private int sampleRate_;

     private long startTimeMs_;
     private long endTimeMs_;
     private long updatedAtUs_;

    public SessionSettings() {
    }

    // Dispatches the generated-message operations by their index.
    @Override
    public final Object dynamicMethod(int i, MessageBase obj) {
        // i is one-based: 1 gives byte 1, 3 the field layout, 4 a fresh message, 5 a builder over
        // the default and 6 the default. Both 2 and any other value reach throw null, which raises
        // NullPointerException.
        int op = i - 1;
        if (op == 0) {
            return (byte) 1;
        }
        if (op == 2) {
            return new FieldLayout(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", TextEntryMessage.class, "", "", "", "", ""});
        }
        if (op == 3) {
            return new SessionSettings();
        }
        if (op == 4) {
            return new MessageBuilder(DEFAULT_INSTANCE);
        }
        if (op != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }

    static {
        SessionSettings sessionSettings = new SessionSettings();
        DEFAULT_INSTANCE = sessionSettings;
        MessageBase.registerDefaultInstance(SessionSettings.class, sessionSettings);
    }
}
