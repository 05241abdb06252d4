package app.core;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

// Stand-in for Play services' tracker of a connection's unfinished calls: each task's completer, with whether it writes.
public final class CallTracker {
    public final Map results = Collections.synchronizedMap(new WeakHashMap());
}
