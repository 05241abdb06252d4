package app.core;

/** SessionValidator's companion object, which its callers take before validating a session. */
public final class SessionValidators {
    public static final SessionValidators Companion = new SessionValidators();

    private SessionValidators() {
    }
}
