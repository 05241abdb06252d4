package app.core;

import java.util.HashMap;

// Stand-in for media3's HttpDataSource.RequestProperties under its raw name (kind 21): the request headers (b) and a snapshot of them that a change clears (c).
public final class qx2 {
    public final byte kind;
    public final Object b = new HashMap();
    public Object c;

    public qx2(byte kind) {
        this.kind = kind;
    }
}
