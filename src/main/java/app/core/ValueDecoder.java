package app.core;

/** The decoder DefaultHolders keeps as the default one; callers use only the type. */
public class ValueDecoder {
}
