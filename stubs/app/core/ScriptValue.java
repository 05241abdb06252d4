package app.core;

// Stand-in for a script interpreter's value (ScriptObject's properties and arguments; no file holds the engine): the
// value it holds and its text.
public class ScriptValue {
    public static final ScriptValue TRUE = new ScriptValue(Boolean.TRUE);
    public static final ScriptValue FALSE = new ScriptValue(Boolean.FALSE);

    public final Object value;

    public ScriptValue(Object value) {
        this.value = value;
    }

    public String asString() {
        return String.valueOf(value);
    }
}
