package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntStateHolder extends AbstractMutableState implements Parcelable, MutableIntState, MutableStateHolder {
    public static final Parcelable.Creator<IntStateHolder> CREATOR = new MultiParcelCreator((byte) 26);
    public IntRecord state;

    public IntStateHolder(int i) {
        StateSnapshot snapshot = SnapshotSupport.currentSnapshot();
        IntRecord record = new IntRecord(i, snapshot.getId());
        if (!(snapshot instanceof GlobalStateSnapshot)) {
            record.next = new IntRecord(i, 1L);
        }
        this.state = record;
    }

    @Override
    public final SnapshotRecord getRecord() {
        return this.state;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return MutationPolicies.STRUCTURAL;
    }

    @Override
    public final SnapshotRecord merge(SnapshotRecord previous, SnapshotRecord current, SnapshotRecord applied) {
        IntRecord currentRecord = (IntRecord) current;
        IntRecord appliedRecord = (IntRecord) applied;
        return currentRecord.value == appliedRecord.value ? current : null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void setRecord(SnapshotRecord value) {
        this.state = (IntRecord) value;
    }

    public final int getIntValue() {
        return ((IntRecord) SnapshotSupport.readable(this.state, this)).value;
    }

    public final void setIntValue(int i) {
        IntRecord current = (IntRecord) SnapshotSupport.current(this.state);
        if (current.value != i) {
            IntRecord record = this.state;
            StateSnapshot snapshot;
            synchronized (SnapshotSupport.lock) {
                snapshot = SnapshotSupport.currentSnapshot();
                IntRecord writable = (IntRecord) SnapshotSupport.overwritableRecord(record, this, snapshot, current);
                writable.value = i;
            }
            SnapshotSupport.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final String toString() {
        return TextFormats.describe(((IntRecord) SnapshotSupport.current(this.state)).value, hashCode(), "MutableIntState(value=", ")@");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(getIntValue());
    }
}
