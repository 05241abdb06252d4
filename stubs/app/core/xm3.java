package app.core;

import android.net.Uri;

import androidx.media3.datasource.DataSpec;

import java.util.Map;

// Stand-in for media3's LoadEventInfo under its raw name: the load's task id, what was asked for and when it ended;
// f the uri read last, g its response headers, d the bytes loaded.
public final class xm3 {
    public final long loadTaskId;
    public final DataSpec dataSpec;
    public final long elapsedRealtimeMs;
    public Uri f;
    public Map g;
    public long d;

    public xm3(long loadTaskId, DataSpec dataSpec, long elapsedRealtimeMs) {
        this.loadTaskId = loadTaskId;
        this.dataSpec = dataSpec;
        this.elapsedRealtimeMs = elapsedRealtimeMs;
    }
}
