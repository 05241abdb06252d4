package app.core;

import android.util.SparseArray;

import java.util.HashMap;

// Stand-in for a local store as a target release uses it: its Manager, active targets by id, the reference set (a StreamRepository) and the target ids by query key; and for Compose's MutableTransitionState under the same name.
public final class TargetHolder {
    public final Manager manager;
    public final SparseArray<TargetEntry> targets = new SparseArray<>();
    public final StreamRepository streams;
    public final HashMap<Object, Integer> entries = new HashMap<>();

    /** As Compose's MutableTransitionState (AnimationUtilsKt's transitions): the state a transition is at, and the one it heads to. */
    public Object currentState;
    public Object targetState;

    public TargetHolder(Object initialState) {
        this(null, null);
        this.currentState = initialState;
        this.targetState = initialState;
    }

    public TargetHolder(Manager manager, StreamRepository streams) {
        this.manager = manager;
        this.streams = streams;
    }
}
