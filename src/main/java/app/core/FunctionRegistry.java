package app.core;

/**
 * Holds the default function set.
 */
public final class FunctionRegistry {
    public static final FunctionSet DEFAULT = new FunctionSet();

    private FunctionRegistry() {
    }
}
