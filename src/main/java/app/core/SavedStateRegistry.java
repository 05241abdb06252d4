package app.core;

import android.os.Bundle;

/** The state an owner was restored with, handed out once per key (consumeRestoredStateForKey). */
public final class SavedStateRegistry {
    private Bundle restoredState;

    public SavedStateRegistry(Bundle restoredState) {
        this.restoredState = restoredState;
    }

    /** The bundle restored under key, removed so a second call gets null; null when there is none. */
    public Bundle consumeRestoredStateForKey(String key) {
        if (restoredState == null) return null;
        Bundle state = restoredState.getBundle(key);
        restoredState.remove(key);
        if (restoredState.isEmpty()) restoredState = null;
        return state;
    }
}
