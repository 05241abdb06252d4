package app.core;

import android.util.SparseArray;

import java.util.HashMap;

// Stand-in for a local store as a target release uses it: its Manager, active targets by id, the reference set (a StreamRepository) and the target ids by query key.
public final class TargetHolder {
    public final Manager manager;
    public final SparseArray<TargetEntry> targets = new SparseArray<>();
    public final StreamRepository streams;
    public final HashMap<Object, Integer> entries = new HashMap<>();

    public TargetHolder(Manager manager, StreamRepository streams) {
        this.manager = manager;
        this.streams = streams;
    }
}
