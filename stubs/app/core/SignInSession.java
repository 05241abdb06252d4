package app.core;

// Stand-in for the analytics connector's registration for all events (AnalyticsEventListener's other type): the
// listener they go to.
public final class SignInSession {
    public final Object holder;

    public SignInSession(MessageSink holder) {
        this.holder = holder;
    }
}
