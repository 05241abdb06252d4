package app.core;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for gRPC's Metadata: a call's headers; merge adds another set's (credentials' headers to a call's).
public final class CallHeaders {
    public final Map<String, String> values = new LinkedHashMap<>();

    public void merge(CallHeaders other) {
        values.putAll(other.values);
    }
}
