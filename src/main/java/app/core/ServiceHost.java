package app.core;

/** The host that a session is bound to (SessionHolder). */
public abstract class ServiceHost {
}
