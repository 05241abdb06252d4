package app.core;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

import java.util.HashMap;

// Stand-in for media3's HttpDataSource.RequestProperties under its raw name (kind 21): the request headers (b) and a snapshot of them that a change clears (c); kind 12 is DefaultDataSource.Factory over a context.
public final class qx2 {
    public final byte kind;
    public final Object b = new HashMap();
    public Object c;

    public Context context;

    public qx2(byte kind) {
        this.kind = kind;
    }

    public qx2(Context context, byte kind) {
        this.kind = kind;
        this.context = context;
    }

    /** Kind 12: a data source that reads local, asset, content and network URIs. */
    public DataSource createDataSource() {
        return new DefaultDataSource.Factory(context).createDataSource();
    }
    /** Compose's LazyLayoutItemReusePolicy over a lazy layout's item factory (the factory it reuses slots for). */
    public eb3 factory;

    public qx2(eb3 factory) {
        this.kind = 0;
        this.factory = factory;
    }
}
