/*
 * Holds an int in snapshot state records, so reads and writes follow the current snapshot, and the
 * value is parceled as a single int. Reads go through Snapshots.readable, while writes go through
 * an overwritable record under the snapshot lock. Concurrent writes merge only when they store the
 * same number.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntStateHolder extends AbstractMutableState implements Parcelable, NumberStateValue, MutableStateHolder {
    public static final Parcelable.Creator<IntStateHolder> CREATOR = new MultiParcelCreator((byte) 26);
    public IntRecord state;

    public IntStateHolder(int i) {
        Snapshot snapshot = Snapshots.currentSnapshot();
        // The record is stamped with the current snapshot's id. Outside the global snapshot, a
        // second record with id 1 and the same value is chained after it.
        IntRecord record = new IntRecord(i, snapshot.getId());
        if (!(snapshot instanceof GlobalSnapshot)) {
            record.next = new IntRecord(i, 1L);
        }
        this.state = record;
    }

    @Override
    public final StateRecord firstStateRecord() {
        return this.state;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return PolicyHolder.STRUCTURAL;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord previous, StateRecord current, StateRecord applied) {
        IntRecord currentRecord = (IntRecord) current;
        IntRecord appliedRecord = (IntRecord) applied;
        // Returning null marks conflicting writes as unmergeable. Equal values, such as both sides
        // writing 5, keep the current record.
        return currentRecord.value == appliedRecord.value ? current : null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void setFirstStateRecord(StateRecord value) {
        this.state = (IntRecord) value;
    }

    /** getIntValue() under its raw name. */
    public final int h() {
        return getIntValue();
    }

    /** The value as Compose's MutableIntState gives it (an Int). */
    @Override
    public final Integer getValue() {
        return getIntValue();
    }

    public final int getIntValue() {
        return ((IntRecord) Snapshots.readable(this.state, this)).value;
    }

    public final void setIntValue(int i) {
        IntRecord current = (IntRecord) Snapshots.firstRecord(this.state);
        // Writing the value that is already stored does nothing, so no write notification is sent.
        if (current.value != i) {
            IntRecord record = this.state;
            Snapshot snapshot;
            synchronized (Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot();
                IntRecord writable = (IntRecord) Snapshots.overwritableRecord(record, this, snapshot, current);
                writable.value = i;
            }
            // The notification is sent only after the lock is released.
            Snapshots.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        // Reads the first record directly, not the snapshot-readable record that getIntValue uses.
        return TextFormats.describe(((IntRecord) Snapshots.firstRecord(this.state)).value, hashCode(), "MutableIntState(value=", ")@");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the current int is written.
        parcel.writeInt(getIntValue());
    }
}
