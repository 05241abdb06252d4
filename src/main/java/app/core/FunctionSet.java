package app.core;

/**
 * The set of functions a list wrapper is built against (OpFunction kind 24 reads the default one).
 */
public final class FunctionSet {
}
