package app.core;

import java.util.Objects;

// Stand-in for a library's signed-in user key (its uid), as DeferredTask kind 13 builds it.
public final class UserKey {
    public final String uid;

    public UserKey(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UserKey && Objects.equals(uid, ((UserKey) other).uid);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(uid);
    }
}
