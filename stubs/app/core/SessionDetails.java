package app.core;

import android.os.Bundle;

// Stand-in for media3's SessionResult as MediaClientCallback sends it: a command's result code, its extras and when it ended.
public final class SessionDetails {
    public final int resultCode;
    public final Bundle extras;
    public final long completionTimeMs;

    public SessionDetails(int resultCode, Bundle extras, long completionTimeMs) {
        this.resultCode = resultCode;
        this.extras = extras;
        this.completionTimeMs = completionTimeMs;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", resultCode);
        bundle.putBundle("1", extras);
        bundle.putLong("2", completionTimeMs);
        return bundle;
    }
}
