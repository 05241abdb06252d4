package app.core;

import java.util.List;

/**
 * The wrapper OpFunction's list kinds build: the whole parameter list, and which wrapper kind.
 */
public final class ListFunction {
    public final byte kind;
    public final List parameters;
    public final boolean flag;

    public ListFunction(byte kind, List parameters, boolean flag) {
        this.kind = kind;
        this.parameters = parameters;
        this.flag = flag;
    }

    public ListFunction(List parameters, byte kind) {
        this(kind, parameters, false);
    }
}
