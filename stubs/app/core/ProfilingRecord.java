package app.core;

import java.util.Map;

// Stand-in for Crashlytics' record of a Profiling Manager file (MultiFunction kind 1): the file's JSON fields by name.
public final class ProfilingRecord {
    public final Map<String, Object> fields;

    public ProfilingRecord(Map<String, Object> fields) {
        this.fields = fields;
    }
}
