package app.core;

import java.util.Map;

// Stand-in for coil's decode request as its partial-image listener reads it: scope holds the request's extras by key.
public final class DecodeRequest {
    public final Map<Object, Object> scope;

    public DecodeRequest(Map<Object, Object> scope) {
        this.scope = scope;
    }
}
