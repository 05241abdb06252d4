package app.core;

import java.util.ArrayList;

/**
 * Keeps the callbacks of its groups: which are active (activeList, in the order they were added),
 * which wait for an event (pendingList), and the one handling the current event (current, with its
 * phase and the event it waits on).
 */
public final class CallbackRegistry {
    public final ArrayList groups = new ArrayList();
    public final ArrayList activeList = new ArrayList();
    public final ArrayList pendingList = new ArrayList();
    public LockRequest2 current;
    public int phase;
    public CallbackEvent pendingEvent;

    /** Makes activeList again from the groups' callbacks that are active. */
    public void refresh() {
        activeList.clear();
        for (Object group : groups) {
            for (Object member : ((CallbackGroup) group).members) {
                if (((LockRequest2) member).active) {
                    activeList.add(member);
                }
            }
        }
    }
}
