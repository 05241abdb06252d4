package app.core;

/**
 * A session's state as the stored session message (SessionStateMessage) keeps it; its users read no member.
 */
public final class SessionState {
}
