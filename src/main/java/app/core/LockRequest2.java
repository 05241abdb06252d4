/*
 * An abstract member of a CallbackGroup; its registry is refreshed whenever the member's
 * membership or active state changes.
 */
package app.core;

public abstract class LockRequest2 {
    public boolean active;
    public CallbackGroup group;

    public final void detach() {
        CallbackGroup callbackGroup = this.group;
        if (callbackGroup != null) {
            // If this member is not in its group's members set, detach does nothing more and
            // leaves group set.
            if (!callbackGroup.members.remove(this)) {
                return;
            }
            CallbackRegistry registry = callbackGroup.registry;
            // If this is the registry's current entry, onActivate runs first when phase is -1.
            // Then current, phase and pendingEvent are reset before this member is removed from
            // the lists.
            if (equals(registry.current)) {
                if (registry.phase == -1) {
                    onActivate();
                }
                registry.current = null;
                registry.phase = 0;
                registry.pendingEvent = null;
            }
            registry.activeList.remove(this);
            registry.pendingList.remove(this);
            this.group = null;
            registry.refresh();
        }
    }

    public abstract void onActivate();

    public abstract void onInsert(CallbackEvent callbackEvent);

    public abstract void onRemove(CallbackEvent callbackEvent);

    public final void setActive(boolean z) {
        // Refreshes only on an actual change, and only while attached to a group.
        if (this.active != z) {
            this.active = z;
            CallbackGroup callbackGroup = this.group;
            if (callbackGroup != null) {
                callbackGroup.registry.refresh();
            }
        }
    }

    public abstract void requestUpdate();

    public StateToken state;
}
