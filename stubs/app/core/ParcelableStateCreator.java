/*
 * Rebuilds a ParcelableState from the parcelled value, read with the given class loader or this
 * class's own, and its policy code; unknown codes throw.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

// Stand-in for ParcelableSnapshotMutableState's CREATOR: reads back the value and the policy code written by
// ParcelableState.writeToParcel (0 standard, 1 structural, 2 never-equal).
public final class ParcelableStateCreator implements Parcelable.ClassLoaderCreator<ParcelableState> {
    @Override
    public ParcelableState createFromParcel(Parcel parcel) {
        return createFromParcel(parcel, null);
    }

    @Override
    public ParcelableState createFromParcel(Parcel parcel, ClassLoader loader) {
        Object value = parcel.readValue(loader == null ? getClass().getClassLoader() : loader);
        int code = parcel.readInt();
        MutationPolicy policy;
        if (code == 0) {
            policy = StandardPolicy.INSTANCE;
        } else if (code == 1) {
            policy = PolicyHolder.STRUCTURAL;
        } else if (code == 2) {
            policy = PolicyHolder.NEVER;
        } else {
            throw new IllegalStateException("Unsupported MutableState policy " + code + " was restored");
        }
        return new ParcelableState(value, policy);
    }

    @Override
    public ParcelableState[] newArray(int size) {
        return new ParcelableState[size];
    }
}
