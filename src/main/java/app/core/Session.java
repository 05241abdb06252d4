package app.core;

/** A session that SessionHolder holds once something assigns it. */
public abstract class Session {
}
