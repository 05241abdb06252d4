package app.core;

// Stand-in for a script interpreter's function value (ScriptObject.invokeFunction calls it with the call's step and
// its arguments).
public abstract class ScriptFunction extends ScriptValue {
    public ScriptFunction() {
        super(null);
    }

    public abstract ScriptValue call(TaskContinuation continuation, java.util.ArrayList<ScriptValue> args);
}
