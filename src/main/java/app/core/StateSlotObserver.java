package app.core;

/** The observer a StateSlot made for a callback holds as its visible state: it watches that slot. */
public final class StateSlotObserver {
    public final StateSlot slot;

    public StateSlotObserver(StateSlot slot) {
        this.slot = slot;
    }
}
