package app.core;

import com.google.android.gms.common.api.Status;

// Stand-in for a Play services status callback: told the status a call ended with.
public interface StatusCallback {
    void onStatus(Status status);
}
