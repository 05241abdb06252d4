package app.core;

/** How a Value is kept (FlaggedValue passes it on to Value). */
public final class ValueSpec {
}
