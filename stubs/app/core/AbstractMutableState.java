package app.core;

// Stand-in for Compose's StateObjectImpl: a state object keeping its value in a chain of StateRecords.
public abstract class AbstractMutableState {
    public abstract StateRecord firstStateRecord();

    public abstract void setFirstStateRecord(StateRecord record);

    /** Merges conflicting writes; null when they cannot be merged. */
    public StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        return null;
    }
}
