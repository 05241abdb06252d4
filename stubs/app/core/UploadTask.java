package app.core;

import android.util.Log;

// Stand-in for the measurement SDK's upload call that its service client runs (kind 2: the sGTM client upload a
// DelayedTask starts). No measurement service is reachable here, so it reports that to the device log.
public final class UploadTask implements Runnable {
    public final DelayedTask owner;
    public final byte kind;

    public UploadTask(DelayedTask owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.i("FA", "[sgtm] No measurement service to upload to (kind " + kind + ")");
    }
}
