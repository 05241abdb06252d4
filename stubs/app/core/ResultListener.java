package app.core;

import com.google.android.gms.common.api.Status;

// Stand-in for a Play services result listener: told a failed status.
public interface ResultListener {
    void onResult(Status status);
}
