package app.core;

/**
 * How a Value is kept (FlaggedValue passes it on to Value): the flag cache that FlagFactory makes and its
 * flags are declared on, with the source its flags are read from.
 */
public final class ValueSpec {
    public FlagSourceConfig source;
}
