/*
 * Builder that reads and replaces the current state of the wrapped SessionStateMessage.
 */
package app.core;

public final class SessionHolder2 extends MessageBuilder {
    public final SessionState getState() {
        return ((SessionStateMessage) this.instance).getCurrentState();
    }

    public final void setState(SessionState state) {
        // The setter calls ensureMutable before writing, which the getter never does.
        ensureMutable();
        ((SessionStateMessage) this.instance).setCurrentState(state);
    }

    public SessionHolder2(MessageBase messageBase) {
        super(messageBase);
    }
}
