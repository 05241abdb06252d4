package app.core;

// Stand-in for a script interpreter's method call as ScriptObject.invokeFunction reads it: the function's name.
public final class FunctionCall {
    public final String name;

    public FunctionCall(String name) {
        this.name = name;
    }
}
