/*
 * Snapshot-backed mutable state that can also be written to a Parcel. The value lives in a chain
 * of ValueNode records: reads go through Snapshots.readable, and writes take an overwritable
 * record under the Snapshots lock and then send a write notification. The MutationPolicy decides
 * when a new value counts as unchanged and when two competing records may be merged. Parceling
 * writes the current value followed by a code for the policy.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableState extends AbstractMutableState implements Parcelable, MutableStateHolder, SettableValue, ek6, wi4, MutableValue, MutableStateValue {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new ParcelableStateCreator();
    public final MutationPolicy policy;
    public ValueNode state;

    public ParcelableState(Object obj, MutationPolicy mutationPolicy) {
        this.policy = mutationPolicy;
        Snapshot currentSnapshot = Snapshots.currentSnapshot();
        // The first record is stamped with the id of the snapshot that is current at construction.
        ValueNode valueNode = new ValueNode(obj, currentSnapshot.getId());
        // Outside the global snapshot, a second record with id 1 and the same value is chained
        // behind the first.
        if (!(currentSnapshot instanceof GlobalSnapshot)) {
            valueNode.next = new ValueNode(obj, 1L);
        }
        this.state = valueNode;
    }

    @Override
    public final StateRecord firstStateRecord() {
        return this.state;
    }

    @Override
    public final MutationPolicy getPolicy() {
        return this.policy;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        // The merge succeeds only when the policy deems the values of the second and third records
        // equivalent, and it then keeps the second; otherwise null is returned.
        if (this.policy.equivalent(((ValueNode) stateRecord2).value, ((ValueNode) stateRecord3).value)) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void setFirstStateRecord(StateRecord stateRecord) {
        this.state = (ValueNode) stateRecord;
    }

    @Override
    public final Object getValue() {
        return ((ValueNode) Snapshots.readable(this.state, this)).value;
    }

    @Override
    public final void setValue(Object obj) {
        ValueNode valueNode = (ValueNode) Snapshots.firstRecord(this.state);
        // Writing an equivalent value returns early, so no record is written and no write
        // notification is sent.
        if (this.policy.equivalent(valueNode.value, obj)) {
            return;
        }
        ValueNode valueNode2 = this.state;
        Snapshot currentSnapshot;
        // The current snapshot and its writable record are fetched under one lock; the
        // notification is sent after the lock is released.
        synchronized (Snapshots.lock) {
            currentSnapshot = Snapshots.currentSnapshot();
            ValueNode valueNode3 = (ValueNode) Snapshots.overwritableRecord(valueNode2, this, currentSnapshot, valueNode);
            valueNode3.value = obj;
        }
        Snapshots.notifyWrite(currentSnapshot, this);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutableState(value=");
        sb.append(((ValueNode) Snapshots.firstRecord(this.state)).value);
        sb.append(")@");
        sb.append(hashCode());
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeValue(getValue());
        StandardPolicy standardPolicy = StandardPolicy.INSTANCE;
        MutationPolicy mutationPolicy = this.policy;
        // The policy is written as a small code so the creator can restore it
        if (mutationPolicy.equals(standardPolicy)) {
            // Only the three known policies get codes 0, 1 and 2; any other policy logs a warning
            // and returns before the int is written, leaving just the value in the parcel.
            i = 0;
        } else if (mutationPolicy.equals(PolicyHolder.STRUCTURAL)) {
            i = 1;
        } else if (mutationPolicy.equals(PolicyHolder.NEVER)) {
            i = 2;
        } else {
            Logger3.warn("Only known types of MutableState's SnapshotMutationPolicy are supported");
            return;
        }
        parcel.writeInt(i);
    }
}
