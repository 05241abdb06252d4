package app.core;

import java.util.HashMap;
import java.util.Map;

// Stand-in for Compose's SnapshotStateObserver.ObservedScopeMap as its read observer (TaggedFunction3 kind 24) records
// into it: the scope being observed and its token, the values that scope read, and those sets per scope.
public final class ScopeRecorder {
    public Object currentScope;
    public int currentToken;
    public ValueSet currentValues;
    public final Map<Object, ValueSet> scopeValues = new HashMap<>();

    /** Records a read of value by scope, under the token of the observation that read it. */
    public void record(Object value, int token, Object scope, ValueSet values) {
        values.put(value, token);
    }
}
