/*
 * Describes script-visible objects with named properties, and adds a static helper that dispatches
 * a named function call on such an object.
 */
package app.core;

import java.util.ArrayList;

public interface ScriptObject {
    ScriptValue getProperty(String name);

    void setProperty(String name, ScriptValue value);

    boolean hasProperty(String name);

    static ScriptValue invokeFunction(ScriptObject self, FunctionCall functionCall, TaskContinuation continuation, ArrayList<ScriptValue> args) {
        String name = functionCall.name;
        // An own property is checked first, so a property named hasOwnProperty shadows the
        // built-in. A property that is not a ScriptFunction is reported as "is not a function".
        if (self.hasProperty(name)) {
            ScriptValue property = self.getProperty(name);
            if (property instanceof ScriptFunction) {
                return ((ScriptFunction) property).call(continuation, args);
            }
            ScriptErrors.fail(StringFormat.format(name, " is not a function"));
            return null;
        }
        if ("hasOwnProperty".equals(name)) {
            ArgumentChecks.check(1, "hasOwnProperty", args);
            ScriptValue objectValue = (ScriptValue) args.get(0);
            // Takes exactly one argument, resolves it through the continuation's script context
            // and converts it to a string before the property lookup.
            if (self.hasProperty(((ScriptContext) continuation.context).resolve(continuation, objectValue).asString())) {
                return ScriptValue.TRUE;
            }
            return ScriptValue.FALSE;
        }
        ScriptErrors.fail(TextJoin.join("Object has no function ", name));
        return null;
    }
}
