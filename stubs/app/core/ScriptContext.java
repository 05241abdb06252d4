package app.core;

// Stand-in for a script interpreter's context as ScriptObject reads it: a value (a reference) resolved to what it
// stands for.
public interface ScriptContext {
    ScriptValue resolve(TaskContinuation continuation, ScriptValue value);
}
