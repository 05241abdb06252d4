package app.core;

public final class SessionHolder2 extends MessageBuilder {
    public final SessionState getState() {
        return ((SessionStore) this.instance).getCurrentState();
    }

    public final void setState(SessionState state) {
        ensureMutable();
        ((SessionStore) this.instance).setCurrentState(state);
    }

    public SessionHolder2(MessageBase messageBase) {
        super(messageBase);
    }
}
