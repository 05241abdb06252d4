package app.core;

// Stand-in for androidx.activity's back callback as the dispatcher holds it: it handles back only while the
// callback is enabled and its owner is started.
public final class RegisteredCallback {
    public final BackCallback callback;
    public final OwnerCallback ownerCallback;
    public boolean active;

    public RegisteredCallback(BackCallback callback, OwnerCallback ownerCallback) {
        this.callback = callback;
        this.ownerCallback = ownerCallback;
    }

    public void updateEnabled(boolean ownerStarted) {
        active = ownerStarted;
    }

    public boolean handles() {
        return active && callback.enabled;
    }
}
