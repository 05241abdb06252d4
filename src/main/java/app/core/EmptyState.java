/*
 * State object that reports whether it is active and never holds a snapshot. toString prints
 * "Empty{Active}" or "Empty{New}" depending on the flag.
 */
package app.core;

public final class EmptyState implements StateView {
    /** The shared not-yet-active state (ProviderFactory kind 3 hands it out). */
    public static final EmptyState INSTANCE = new EmptyState(false);

    public final boolean active;

    public EmptyState(boolean z) {
        this.active = z;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final Snapshot getSnapshot() {
        // Always null, whether or not the state is active.
        return null;
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("Empty{");
        if (this.active) {
            str = "Active";
        } else {
            str = "New";
        }
        sb.append(str);
        sb.append('}');
        return sb.toString();
    }
}
