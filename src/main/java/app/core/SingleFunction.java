package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The wrapper OpFunction's one-parameter kinds build from a parameter list: the function, and which wrapper kind.
 */
public final class SingleFunction {
    public final Function1 function;
    public final byte kind;

    public SingleFunction(Function1 function, byte kind) {
        this.function = function;
        this.kind = kind;
    }
}
