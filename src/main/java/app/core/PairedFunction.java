package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The wrapper OpFunction's two-parameter kinds build from a parameter list: the two functions, and which wrapper kind.
 */
public final class PairedFunction {
    public final Function1 first;
    public final Function1 second;
    public final byte kind;

    public PairedFunction(Function1 first, Function1 second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
