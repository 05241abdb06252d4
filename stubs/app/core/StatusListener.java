package app.core;

import com.google.android.gms.common.api.Status;

// Stand-in for the listener that Firebase Auth's API call tells each status it gets.
public interface StatusListener {
    void onStatus(Status status);
}
