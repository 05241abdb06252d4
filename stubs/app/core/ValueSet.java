package app.core;

import java.util.HashMap;

// Stand-in for Compose's MutableObjectIntMap as a scope's read values (ScopeRecorder): each value read, with the token of
// the observation that read it.
public final class ValueSet extends HashMap<Object, Integer> {
}
